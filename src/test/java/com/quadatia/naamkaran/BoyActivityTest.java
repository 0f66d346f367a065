package com.quadatia.naamkaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alphabetik.Alphabetik;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.quadatia.naamkaran.network.Contacts;
import com.quadatia.naamkaran.network.DatabaseAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoyActivityTest extends AppTest {
    private BoyActivity activity;

    @Before
    public void open() throws Exception {
        activity = (BoyActivity) launch();
    }

    @Test
    public void tabListsBoysNamesOfItsCategoryAfterLoadingDialog() throws Exception {
        assertEquals(Arrays.asList("Aarav - Peaceful", "Arjun - Bright, shining",
                "Karan - Ear; a hero of the Mahabharata", "Dev - God", "Kabir - Great"),
                shown(list(page(activity, 0))));
        assertEquals(Arrays.asList("Ayaan - Gift of God", "Zaid - Growth", "Imran - Prosperity"),
                shown(list(page(activity, 1))));
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertEquals(2, dialogs.size());
        for (Dialog dialog : dialogs) {
            assertTrue(dialog instanceof ProgressDialog);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void searchOpensFromMenuAndFiltersTheLastCreatedPage() throws Exception {
        MaterialSearchView search = activity.findViewById(R.id.mysearch);
        assertEquals(View.GONE, search.getVisibility());
        RecyclerView first = list(page(activity, 0));
        RecyclerView last = list(page(activity, 1));
        rows(first);
        rows(last);
        activity.<Toolbar>findViewById(R.id.toolbar).getMenu()
                .performIdentifierAction(R.id.search, 0);
        assertEquals(View.VISIBLE, search.getVisibility());

        EditText text = (EditText) search.getChildAt(0);
        text.setText("AN");
        assertEquals(Arrays.asList("Ayaan - Gift of God", "Imran - Prosperity"), shown(last));
        assertEquals(5, rows(first).size());
        text.setText("");
        assertEquals(3, rows(last).size());
    }

    @Test
    public void letterScrollsToFirstNameStartingWithIt() throws Exception {
        RecyclerView list = list(page(activity, 0));
        rows(list);
        int[] scrolledTo = {-1};
        list.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
                scrolledTo[0] = position;
            }
        });
        List<View> letters = rows(page(activity, 0).getView().<Alphabetik>findViewById(R.id.alphSectionIndex));
        letters.get('K' - 'A').performClick();
        assertEquals(2, scrolledTo[0]);
        letters.get('D' - 'A').performClick();
        assertEquals(3, scrolledTo[0]);
        letters.get('B' - 'A').performClick();
        assertEquals(0, scrolledTo[0]);
    }

    @Test
    public void shareOffersNameAndMeaning() throws Exception {
        assertEquals("[Arjun, Bright, shining]", shared(activity, rows(list(page(activity, 0))).get(1)));
    }

    @Test
    public void likeSavesNameOnce() throws Exception {
        View row = rows(list(page(activity, 0))).get(2);
        row.findViewById(R.id.like).performClick();
        assertEquals("added to favourites", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.like).performClick();
        assertEquals("already added", ShadowToast.getTextOfLatestToast());

        List<Contacts> saved = new DatabaseAdapter(activity).getalldata();
        assertEquals(1, saved.size());
        assertEquals("Karan", saved.get(0).getName());
        assertEquals("Ear; a hero of the Mahabharata", saved.get(0).getMeaning());
        assertEquals("103", saved.get(0).getNameId());
    }

    @Test
    public void copyPutsNameOnClipboard() throws Exception {
        assertEquals("Dev", copied(activity, rows(list(page(activity, 0))).get(3)));
    }

    @Test
    public void menuOpensFavouritesAndGirlsAndArrowCloses() throws Exception {
        assertEquals(SaveActivity.class.getName(), choose(activity, R.id.like).getComponent().getClassName());
        assertEquals(GirlActivity.class.getName(), choose(activity, R.id.girl).getComponent().getClassName());
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
