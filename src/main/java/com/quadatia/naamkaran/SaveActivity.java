/*
 * Lists the names saved in the local SQLite table and handles the three row actions RecyAdapter2
 * reports: share the name and meaning as plain text, delete a row from both the table and the
 * list, and copy the name to the clipboard. The rows are read once, in onCreate, so names saved
 * elsewhere appear only when the activity is created again. The options menu opens the boy and
 * girl activities.
 */
package com.quadatia.naamkaran;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.naamkaran.network.Contacts;
import com.quadatia.naamkaran.network.DatabaseAdapter;
import com.quadatia.naamkaran.network.RecyAdapter2;

import java.util.ArrayList;
import java.util.List;

public class SaveActivity extends AppCompatActivity implements RecyAdapter2.clickListener {
    RecyclerView recyclerView2;
    RecyAdapter2 recyAdapter2;
    Toolbar toolbar;
    DatabaseAdapter databaseAdapter;
    RecyAdapter2.clickListener listener;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        // setStatusBarColor exists only from API 21 (LOLLIPOP), which is the reason for this check
        // and for the lint suppression above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark4));
        }
        // Must be created before setAdapter, which reads every row through it.
        databaseAdapter = new DatabaseAdapter(this);
        toolbar = findViewById(R.id.toolbar);

        setAdapter();
    }

    /**
     * The list from getalldata is handed to the adapter as is, so the adapter's deletedata removes
     * rows from this same list.
     */
    private void setAdapter() {
        List<Contacts>contactsList=databaseAdapter.getalldata();
        recyclerView2 = findViewById(R.id.rv2);
        recyclerView2.setLayoutManager(new
                LinearLayoutManager(this));
        recyAdapter2 = new RecyAdapter2(this,contactsList,this);
        recyclerView2.setAdapter(recyAdapter2);

        try {
            if (recyAdapter2 != null) {

                recyclerView2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                toolbar.setNavigationIcon(R.drawable.last4);
                setSupportActionBar(toolbar);
               // Tapping the toolbar's navigation icon goes back and then finishes this activity.
               toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       onBackPressed();
                       finish();
                   }
               });
            }

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public void onrowclick(Contacts contacts) {
        // The shared text is the list's toString. For name "Asha" and meaning "Hope", the text is
        // "[Asha, Hope]".
        List<String> sharelist = new ArrayList<>();
        sharelist.add(contacts.getName());
        sharelist.add(contacts.getMeaning());
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(sharelist));
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public void ondelete(String id, int pos) {
        int status = databaseAdapter.deletedata(id);
        if(status>0){
            recyAdapter2.deletedata(pos);
        }
    }

    @Override
    public void copy(Contacts contacts, int pos) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("your_text_to_be_copied", contacts.getName());
        if (clipData != null) {
            Toast.makeText(SaveActivity.this, "Copied", Toast.LENGTH_SHORT).show();
        }
        clipboard.setPrimaryClip(clipData);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu3, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.boy) {
            Intent intent = new Intent(this, BoyActivity.class);
            startActivity(intent);
        }
        if (id == R.id.girl) {
            Intent intent = new Intent(this, GirlActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
