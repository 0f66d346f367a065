package com.quadatia.naamkaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest extends AppTest {
    @Test
    public void boysScreenReportsServerErrors() throws Exception {
        showsServerErrors(AppTest::launch);
    }

    @Test
    public void girlsScreenReportsServerErrors() throws Exception {
        showsServerErrors(() -> Robolectric.buildActivity(GirlActivity.class).setup().get());
    }

    /**
     * Opens a screen while the server fails each call in turn: a message shows, no tabs or list
     * appear, no loading dialog stays open and nothing crashes.
     */
    private static void showsServerErrors(Callable<Activity> open) throws Exception {
        failing("/category_list", 500, () -> {
            int toasts = ShadowToast.shownToastCount();
            Activity activity = open.call();
            await(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("Could not load, check your connection", ShadowToast.getTextOfLatestToast());
            assertEquals(0, activity.<TabLayout>findViewById(R.id.tab).getTabCount());
        });
        for (int status : new int[] {500, 0}) {
            failing("/post_list_by_cat_and_gender", status, () -> {
                int toasts = ShadowToast.shownToastCount();
                Activity activity = open.call();
                Fragment first = page(activity, 0);
                await(() -> ShadowToast.shownToastCount() > toasts
                        && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
                assertEquals("Could not load, check your connection", ShadowToast.getTextOfLatestToast());
                assertNull(list(first).getAdapter());
            });
        }
    }
}
