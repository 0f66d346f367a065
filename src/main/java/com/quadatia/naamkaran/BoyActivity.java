/*
 * Shows boy names in category tabs and handles the actions on each row. onCreate styles the window
 * and toolbar, then getData fetches the category list. Only when that list arrives are
 * ViewPagerAdapter and the search listener installed, so tabs and search stay inactive until then.
 * Each tab is a ListFragment that loads its own names and registers itself through
 * setAboutDataListener. Every search keystroke goes to whichever fragment registered last. Row
 * callbacks from the list adapters land here to share a name, copy it, or save it as a favourite
 * through DatabaseAdapter.
 */
package com.quadatia.naamkaran;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.quadatia.naamkaran.network.ApiClient;
import com.quadatia.naamkaran.network.Contacts;
import com.quadatia.naamkaran.network.DatabaseAdapter;
import com.quadatia.naamkaran.network.Example;
import com.quadatia.naamkaran.network.RecyAdapter;
import com.quadatia.naamkaran.network.RecyAdapter2;
import com.quadatia.naamkaran.network.Source;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Callbacks that take a Contacts item or an id are empty here; only those that take an Example do
 * any work.
 */
public class BoyActivity extends AppCompatActivity implements RecyAdapter.clickListener, RecyAdapter2.clickListener {
    ViewPager viewPager;
    Toolbar toolbar;
    MaterialSearchView materialSearchView;
    TabLayout tabLayout;
    /**
     * Each ListFragment sets this in its onCreate, so a newer fragment replaces the older one and
     * only the newest receives search text.
     */
    private OnAboutDataReceivedListener mAboutDataListener;
    /**
     * Categories from the server with the second entry removed; the pager adapter indexes this
     * list directly by tab position for ids, titles and count.
     */
    List<Source> data;
    ListFragment listFragment;
    List<Contacts> data2;
    RecyAdapter2 recyAdapter2;
    DatabaseAdapter databaseAdapter;
    ViewPagerAdapter viewPagerAdapter;


    public interface OnAboutDataReceivedListener {
        void onDataReceived(String data);
    }

    public void setAboutDataListener(OnAboutDataReceivedListener listener) {
        this.mAboutDataListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boy);
        // Status bar colouring needs API 21; older devices keep their default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary2));
        }

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.blueback);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });
        materialSearchView= findViewById(R.id.mysearch);
        materialSearchView.closeSearch();
        viewPager= findViewById(R.id.pager);
        // ViewPager raises a limit below 1 to 1, so the neighbouring tab is still created and
        // starts loading its names ahead of time.
        viewPager.setOffscreenPageLimit(0);
        tabLayout = findViewById(R.id.tab);
        databaseAdapter = new DatabaseAdapter(BoyActivity.this);
        // The request is asynchronous, so onCreate returns with an empty pager and the tabs appear
        // in the callback.
        getData();
    }
    private void getData() {

        // On Android, Retrofit delivers both callbacks on the main thread, so they can touch views
        // directly.
        Call<List<Source>> listCall = ApiClient.getApiservice().getfrom();
        listCall.enqueue(new Callback<List<Source>>() {
            @Override
            public void onResponse(Call<List<Source>> call, Response<List<Source>> response) {
                // After removing index 1, server list [A, B, C] becomes tabs A, C. An error
                // response has no body and is reported like a failed request.
                data = response.body();
                if (data == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // the second category is not shown as a tab
                if (data.size() > 1) {
                    data.remove(1);
                }
                // The adapter is created only once data is known to be non-null, because getCount
                // and getPageTitle read it.
                viewPagerAdapter=new ViewPagerAdapter(getSupportFragmentManager());
                viewPager.setOffscreenPageLimit(0);
                viewPager.setAdapter(viewPagerAdapter);
                // Tab labels come from getPageTitle, one tab for each remaining category.
                tabLayout.setupWithViewPager(viewPager);
                // Installed only after a successful load; before that, typing in the search box
                // reaches no listener.
                setSearchListener();
            }

            // On failure no tabs appear, a message says so and the request is not repeated.
            @Override
            public void onFailure(Call<List<Source>> call, Throwable t) {
                Toast.makeText(BoyActivity.this, "Could not load, check your connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setSearchListener(){
        materialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, since the results are already filtered as the text
                // changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change is forwarded, including clearing the box, which makes the
                // fragment's filter show all names again.
                mAboutDataListener.onDataReceived(newText);
                return false;
            }
        });

    }



    /**
     * One tab per category. The id is converted to a string because ListFragment.newInstance
     * stores it as a bundle string.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // after that it reattaches the stored fragment.
            return ListFragment.newInstance(String.valueOf(data.get(position).getId()));
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).getCatName();
        }
    }

    @Override
    public void onrowclick(Example example) {
        List<String> list=new ArrayList<>();
        list.add(example.getName());
        list.add(example.getMeaning());

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(list));
        // The chooser asks the user to pick the target app each time.
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    public void onrowclick(Contacts contacts) {

    }


    @Override
    public void onrow(Example example, int pos) {


        // Duplicates are found by name alone, so the same name coming from two categories is saved
        // only once.
        int found=databaseAdapter.checkitem(example.getName());
        if(found==1){
            Toast.makeText(BoyActivity.this, "already added", Toast.LENGTH_SHORT).show();
        }else {
            Contacts contacts = new Contacts();
            contacts.setName(example.getName());
            contacts.setMeaning(example.getMeaning());
            contacts.setNameId(example.getId());
            long id1 = databaseAdapter.insertdata(contacts);
            if (id1 > 0) {
                Toast.makeText(BoyActivity.this, "added to favourites", Toast.LENGTH_SHORT).show();
                // The stored row is read back by its new id and wrapped in a new one-item list and
                // RecyAdapter2. Both fields are replaced on every save rather than added to.
                Contacts contacts1 = databaseAdapter.getsingledata(id1);
                data2=new ArrayList<>();
                data2.add(contacts1);
                recyAdapter2=new RecyAdapter2(data2,BoyActivity.this);
            }
        }
    }

    @Override
    public void ondelete(String id, int pos) {

    }


    @Override
    public void copy(Example example, int pos) {
        ClipboardManager clipService = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("your_text_to_be_copied",example.getName());
        if (clipData != null) {
            Toast.makeText(BoyActivity.this, "Copied", Toast.LENGTH_SHORT).show();
        }
        clipService.setPrimaryClip(clipData);
    }

    @Override
    public void copy(Contacts contacts, int pos) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.menu1,menu);
        MenuItem item=menu.findItem(R.id.search);
        materialSearchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.like) {
            Intent intent=new Intent(BoyActivity.this,SaveActivity.class);
            startActivity(intent);
        }
        if (id == R.id.girl) {
            Intent intent1=new Intent(BoyActivity.this,GirlActivity.class);
            startActivity(intent1);
        }
        return super.onOptionsItemSelected(item);
    }
}
