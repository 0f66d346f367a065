package com.quadatia.naamkaran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import namesapi.NamesServer;

/**
 * Runs the app as its users do, under Robolectric, against the names stand-in server in stubs/.
 */
public abstract class AppTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole run: ApiClient keeps the first base URL it reads.
        if (System.getProperty("naamkaran.base_url") == null) {
            HttpServer server = NamesServer.start(0, Paths.get(NamesServer.DATA));
            System.setProperty("naamkaran.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
    }

    /** Starts the activity that the manifest declares as the launcher. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quadatia.naamkaran");
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** The page at a tab's position, once the pager has made it. */
    static Fragment page(Activity activity, int position) throws InterruptedException {
        String tag = "android:switcher:" + R.id.pager + ":" + position;
        await(() -> ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Lets the main looper run, so that Retrofit's callbacks arrive, until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The rows that a list shows, once its adapter holds some. */
    static List<View> rows(View list) throws InterruptedException {
        RecyclerView recyclerView = list.findViewById(R.id.rv) != null ? list.findViewById(R.id.rv) : (RecyclerView) list;
        await(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            rows.add(recyclerView.getChildAt(i));
        }
        return rows;
    }
}
