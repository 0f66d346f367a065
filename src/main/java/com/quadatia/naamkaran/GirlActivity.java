/*
 * Shows girl names in category tabs, following the same flow as the boy screen but with its own
 * layout, menu and list fragment. onCreate sets up the window, toolbar and search box, then
 * getData fetches the categories. The pager adapter, the tabs and the search listener are all
 * installed inside the success callback. Each tab's fragment comes from ListFragment2.newInstance,
 * and search text goes to whichever listener last called setDataListener. Row callbacks from
 * RecyAdapter3 share a name, copy it, or save it as a favourite through DatabaseAdapter.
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
import com.quadatia.naamkaran.network.RecyAdapter2;
import com.quadatia.naamkaran.network.RecyAdapter3;
import com.quadatia.naamkaran.network.Source;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class GirlActivity extends AppCompatActivity implements RecyAdapter3.clickListener {
    ViewPager viewPager;
    MaterialSearchView materialSearchView;
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewpagerAdapter viewpagerAdapter;
    /**
     * Receives search text; each call to setDataListener replaces the previous receiver.
     */
    private onDataReceivedListener mDataListener;
    /**
     * Created in the success callback before the adapter, because getItem calls newInstance
     * through this field.
     */
    ListFragment2 listFragment2;
    List<Source> data;
    List<Contacts> data2;
    RecyAdapter2 recyAdapter2;
    DatabaseAdapter databaseAdapter;

    public interface onDataReceivedListener {
        void onDataReceived(String data);
    }

    public void setDataListener(onDataReceivedListener listener) {
        this.mDataListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girl);
        // Status bar colouring needs API 21; older devices keep their default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark2));
        }
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tab);
        databaseAdapter = new DatabaseAdapter(GirlActivity.this);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.pinkback);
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
        tabLayout= findViewById(R.id.tab);

        // The request is asynchronous, so the screen has no tabs until the callback runs.
        getData();
    }



    private void getData() {
        // On Android, Retrofit runs both callbacks on the main thread, so they can update views
        // directly.
        Call<List<Source>> listCall = ApiClient.getApiservice().getfrom();
        listCall.enqueue(new Callback<List<Source>>() {
            @Override
            public void onResponse(Call<List<Source>> call, Response<List<Source>> response) {
                // Removing index 1 turns [A, B, C] into tabs A, C. An error response has no body
                // and is reported like a failed request.
                data = response.body();
                if (data == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // the second category is not shown as a tab
                if (data.size() > 1) {
                    data.remove(1);
                }
                listFragment2=new ListFragment2();
                viewpagerAdapter=new ViewpagerAdapter(getSupportFragmentManager());
                // No offscreen limit is set here, so ViewPager's default of one page on each side
                // applies.
                viewPager.setAdapter(viewpagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                // The search listener exists only after a successful load; a failure leaves the
                // search box without one.
                materialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Every change is forwarded, including clearing the box; the receiver
                        // decides how to filter.
                        mDataListener.onDataReceived(newText);
                        return false;
                    }
                });

            }

            // A failure leaves the screen without tabs, a message says so, and the request is not
            // repeated.
            @Override
            public void onFailure(Call<List<Source>> call, Throwable t) {
                Toast.makeText(GirlActivity.this, "Could not load, check your connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One page per category. Count, titles and ids read data directly, so data has to be set
     * before this adapter is attached, as the callback does.
     */
    public class ViewpagerAdapter extends FragmentPagerAdapter {

        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The id is passed as getId returns it, with no conversion to a string.
            return listFragment2.newInstance(data.get(position).getId());
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return data.get(position).getCatName();
        }
        @Override
        public int getCount() {
            return data.size();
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
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    public void onrow(Example example, int pos) {
        int found=databaseAdapter.checkitem(example.getName());
        if(found==1){
            Toast.makeText(GirlActivity.this, "already added", Toast.LENGTH_SHORT).show();
        }else {
            Contacts contacts = new Contacts();
            contacts.setName(example.getName());
            contacts.setMeaning(example.getMeaning());
            contacts.setNameId(example.getId());
            long id1 = databaseAdapter.insertdata(contacts);
            if (id1 > 0) {
                Toast.makeText(GirlActivity.this, "added to favourites", Toast.LENGTH_SHORT).show();
                // The stored row is read back by its id and wrapped in a new one-item list and
                // RecyAdapter2, replacing both fields on every save.
                Contacts contacts1 = databaseAdapter.getsingledata(id1);
                data2=new ArrayList<>();
                data2.add(contacts1);
                recyAdapter2=new RecyAdapter2(data2,GirlActivity.this);
            }
        }

    }



    @Override
    public void copy(Example example, int pos) {
        ClipboardManager clipService = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("your_text_to_be_copied",example.getName());
        if (clipData != null) {
            Toast.makeText(GirlActivity.this, "Copied", Toast.LENGTH_SHORT).show();
        }
        clipService.setPrimaryClip(clipData);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.menu2,menu);
        MenuItem item=menu.findItem(R.id.search);
        materialSearchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.like) {
            Intent intent=new Intent(GirlActivity.this,SaveActivity.class);
            startActivity(intent);
        }
        if (id == R.id.boy) {
            Intent intent1=new Intent(GirlActivity.this,BoyActivity.class);
            startActivity(intent1);
        }
        return super.onOptionsItemSelected(item);
    }
}
