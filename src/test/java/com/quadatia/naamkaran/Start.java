package com.quadatia.naamkaran;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start here (README): Robolectric, the host, starts the manifest's launcher
 * activity against the names stand-in server, then this prints what that first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        TabLayout tabs = tabs(activity);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        for (String row : shown(list(page(activity, 0)))) {
            System.out.println(row);
        }
    }
}
