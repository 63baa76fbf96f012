/*
 * Robolectric test that launches the main screen through App.start and checks the toolbar menu,
 * the tab strip's first and last names, and the colour rows on the first page. The shared helper
 * assertRow reads a bound row's two labels, and App.closeAll runs after each test.
 */
package com.zalbevia.android;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.qb.ad.sdk.R;
import com.zalbevia.android.UI.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the launcher opens the main screen on the Red palette. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void closeScreens() {
        // JUnit runs this after every test, including one that fails.
        App.closeAll();
    }

    @Test
    public void launcherShowsTabsMenuAndRedPalette() {
        MainActivity main = App.start();

        assertEquals(3, main.toolbar.getMenu().size());
        assertEquals(19, main.tabLayout.getTabCount());
        assertEquals("Red", main.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Blue Grey", main.tabLayout.getTabAt(18).getText().toString());

        // The first child of the pager is the page whose list is checked.
        RecyclerView list = main.viewPager.getChildAt(0).findViewById(R.id.rv);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(1, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertRow(list, 0, "50", "#FFEBEE");
        list.scrollToPosition(13);
        // Idling the main looper runs the layout that the scroll queued, so row 13 is bound before
        // assertRow looks it up.
        ShadowLooper.idleMainLooper();
        assertRow(list, 13, "A700", "#D50000");
    }

    static void assertRow(RecyclerView list, int position, String number, String hex) {
        // This returns null for a position that is not laid out, so an unscrolled row would make
        // the next line throw a NullPointerException.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertEquals(number, ((TextView) row.itemView.findViewById(R.id.color_number)).getText().toString());
        assertEquals(hex, ((TextView) row.itemView.findViewById(R.id.color_text)).getText().toString());
    }
}
