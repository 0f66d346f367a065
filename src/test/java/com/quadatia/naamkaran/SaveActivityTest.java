package com.quadatia.naamkaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.naamkaran.network.DatabaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest extends AppTest {
    private SaveActivity activity;
    private RecyclerView favourites;

    @Before
    public void open() throws Exception {
        BoyActivity boys = (BoyActivity) launch();
        List<View> rows = rows(list(page(boys, 0)));
        rows.get(0).findViewById(R.id.like).performClick();
        rows.get(3).findViewById(R.id.like).performClick();
        activity = Robolectric.buildActivity(SaveActivity.class, choose(boys, R.id.like)).setup().get();
        favourites = activity.findViewById(R.id.rv2);
        // no removal animation: a deleted row leaves the view at once
        favourites.setItemAnimator(null);
    }

    @Test
    public void listsEverySavedName() throws Exception {
        assertEquals(Arrays.asList("Aarav - Peaceful", "Dev - God"), shown(favourites));
    }

    @Test
    public void likeDeletesFromTableAndList() throws Exception {
        View like = rows(favourites).get(0).findViewById(R.id.like);
        like.performClick();
        // a second tap before the list is laid out again finds no row and does nothing
        like.performClick();
        assertEquals(Collections.singletonList("Dev - God"), shown(favourites));
        DatabaseAdapter database = new DatabaseAdapter(activity);
        assertEquals(1, database.getalldata().size());
        assertEquals("Dev", database.getalldata().get(0).getName());

        assertEquals(0, database.deletedata("999"));
        assertEquals(1, database.getalldata().size());
    }

    @Test
    public void shareAndCopyTakeTheSavedName() throws Exception {
        assertEquals("[Dev, God]", shared(activity, rows(favourites).get(1)));
        assertEquals("Aarav", copied(activity, rows(favourites).get(0)));
    }

    @Test
    public void menuOpensBoysAndGirlsAndArrowCloses() throws Exception {
        assertEquals(BoyActivity.class.getName(), choose(activity, R.id.boy).getComponent().getClassName());
        assertEquals(GirlActivity.class.getName(), choose(activity, R.id.girl).getComponent().getClassName());
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
