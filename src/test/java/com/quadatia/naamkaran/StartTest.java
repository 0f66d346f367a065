package com.quadatia.naamkaran;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    @Test
    public void launcherShowsOneTabPerCategoryButTheSecond() throws Exception {
        Activity activity = launch();
        TabLayout tabs = tabs(activity);
        assertEquals(BoyActivity.class, activity.getClass());
        assertEquals(3, tabs.getTabCount());
        assertEquals("Hindu", tabs.getTabAt(0).getText());
        assertEquals("Muslim", tabs.getTabAt(1).getText());
        assertEquals("Christian", tabs.getTabAt(2).getText());
    }
}
