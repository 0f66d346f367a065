package com.quadatia.naamkaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GirlActivityTest extends AppTest {
    private GirlActivity activity;

    @Before
    public void open() throws Exception {
        BoyActivity boys = (BoyActivity) launch();
        activity = Robolectric.buildActivity(GirlActivity.class, choose(boys, R.id.girl)).setup().get();
    }

    @Test
    public void tabListsGirlsNamesOfItsCategory() throws Exception {
        assertEquals(Arrays.asList("Ananya - Unique", "Diya - Lamp", "Aditi - Boundless", "Meera - Devotee of Krishna"),
                shown(list(page(activity, 0))));
        assertEquals(Arrays.asList("Zara - Princess", "Ayesha - Alive"), shown(list(page(activity, 1))));
    }

    @Test
    public void menuOpensFavouritesAndBoysAndArrowCloses() throws Exception {
        assertEquals(SaveActivity.class.getName(), choose(activity, R.id.like).getComponent().getClassName());
        assertEquals(BoyActivity.class.getName(), choose(activity, R.id.boy).getComponent().getClassName());
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
