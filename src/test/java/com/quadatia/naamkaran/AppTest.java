package com.quadatia.naamkaran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import namesapi.NamesServer;

/**
 * Runs the app as its users do, under Robolectric, against the names stand-in server in stubs/.
 */
public abstract class AppTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole run: ApiClient keeps the first base URL it reads.
        if (System.getProperty("naamkaran.base_url") == null) {
            server = NamesServer.start(0, Paths.get(NamesServer.DATA));
            System.setProperty("naamkaran.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
    }

    interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs steps while the server answers one path with an HTTP status, or drops the connection
     * for 0, then starts the server afresh on its port.
     */
    static void failing(String path, int status, Steps steps) throws Exception {
        server.removeContext(path);
        server.createContext(path, exchange -> {
            if (status > 0) {
                exchange.sendResponseHeaders(status, -1);
            }
            exchange.close();
        });
        try {
            steps.run();
        } finally {
            int port = server.getAddress().getPort();
            server.stop(0);
            server = NamesServer.start(port, Paths.get(NamesServer.DATA));
        }
    }

    /** Starts the activity that the manifest declares as the launcher. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quadatia.naamkaran");
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** A screen's tabs, once the categories have arrived. */
    static TabLayout tabs(Activity activity) throws InterruptedException {
        TabLayout tabs = activity.findViewById(R.id.tab);
        await(() -> tabs.getTabCount() > 0);
        return tabs;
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

    /** The rows that a list shows, laid out once its adapter holds some. */
    static List<View> rows(RecyclerView list) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** "name - meaning" of each row that a list shows. */
    static List<String> shown(RecyclerView list) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) {
            shown.add(((TextView) row.findViewById(R.id.tv1)).getText() + " - "
                    + ((TextView) row.findViewById(R.id.tv2)).getText());
        }
        return shown;
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv);
    }

    /** Taps the toolbar's arrow. */
    static void back(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Chooses a toolbar menu item and returns the intent of the screen that it starts. */
    static Intent choose(Activity activity, int item) throws InterruptedException {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        await(() -> toolbar.getMenu().findItem(item) != null);
        toolbar.getMenu().performIdentifierAction(item, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a row's share icon and returns the text of the ACTION_SEND that the chooser offers. */
    static String shared(Activity activity, View row) {
        row.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Taps a row's copy icon, checks the toast and returns what the clipboard holds. */
    static String copied(Activity activity, View row) {
        row.findViewById(R.id.filter).performClick();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
