/*
 * Robolectric tests of the main screen. Each test starts the app through App.start, and all
 * screens are closed afterwards. The static helpers select a tab and settle the pager so that
 * page's RecyclerView is laid out, then read rows, text colours, the tab bar colour and the shadow
 * vibrator. The tests cover palette contents, row text colour, copying and collecting colours, the
 * floating button's hiding and the screens the menu opens.
 */
package com.zalbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qb.ad.sdk.R;
import com.zalbevia.android.UI.AboutActivity;
import com.zalbevia.android.UI.CollectionActivity;
import com.zalbevia.android.UI.MainActivity;
import com.zalbevia.android.UI.RGBActivity;
import com.zalbevia.android.UI.RoundRelativeLayout;
import com.zalbevia.android.UI.SettingActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.ColorAdapter;
import app.core.listener.ColorPagerAdapter;

/** Jobs 2 to 6 and 14, from the main screen as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void closeScreens() {
        // Runs after every test, so no controller or AppCompat delegate from one test reaches the
        // next.
        App.closeAll();
    }

    static RecyclerView page(MainActivity main, int tab) {
        // Selecting the tab moves the pager through the tab binding. The page is then read from
        // the adapter's pages list, so tab must be a valid index into tab_titles.
        main.tabLayout.getTabAt(tab).select();
        // The pager settles its scroll when drawn; Robolectric draws nothing, so it is asked here.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Called twice: after a second of looper time the first call moves the scroller to its
        // final position, and the second finds it finished and completes the scroll.
        main.viewPager.computeScroll();
        main.viewPager.computeScroll();
        // Pages out of reach are laid down once the settled scroll's end is run.
        ShadowLooper.idleMainLooper();
        return ((ColorPagerAdapter) main.viewPager.getAdapter()).pages.get(tab).recyclerView;
    }

    static View row(RecyclerView list, int position) {
        // For a position that is not laid out the holder is null, so only rows near the top are
        // read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int textColor(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.color_text)).getCurrentTextColor();
    }

    static int tabColor(MainActivity main) {
        // The bar's background is a ColorDrawable because setTabColor uses setBackgroundColor.
        return ((ColorDrawable) main.tabLayout.getBackground()).getColor();
    }

    static Vibrator vibrator() {
        // Robolectric's shadow of this service records vibrate calls, and isVibrating reads that
        // record.
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Test
    public void choosingATabShowsItsPaletteAndColoursTheBar() {
        MainActivity main = App.start();
        // Launch state: Red's colour and rule 1, set by MainActivity before any tab event.
        assertEquals(Color.parseColor("#F44336"), tabColor(main));
        assertEquals(1, MainActivity.whiteTextRule);

        RecyclerView pink = page(main, 1);
        assertEquals(Color.parseColor("#E91E63"), tabColor(main));
        // Counts come from each palette's data: 14 rows for Pink and 10 for Brown, and row 0 is
        // the "50" shade in both.
        assertEquals(14, pink.getAdapter().getItemCount());
        StartTest.assertRow(pink, 0, "50", "#FCE4EC");

        RecyclerView brown = page(main, 16);
        assertEquals(Color.parseColor("#795548"), tabColor(main));
        // Brown's rule is 0, unlike Red's 1, so the rule follows the selected tab.
        assertEquals(0, MainActivity.whiteTextRule);
        assertEquals(10, brown.getAdapter().getItemCount());
        StartTest.assertRow(brown, 0, "50", "#EFEBE9");

        // Back to Red, whose page was laid down meanwhile: its rows are not listed twice.
        assertEquals(14, page(main, 0).getAdapter().getItemCount());
    }

    @Test
    public void lightShadesKeepDarkTextAndDarkShadesTurnWhite() {
        RecyclerView red = page(App.start(), 0);
        // Under Red's rule, row 2 keeps the dark text colour #DE000000 while row 3 turns white.
        assertEquals(Color.parseColor("#DE000000"), textColor(red, 2));
        assertEquals(Color.WHITE, textColor(red, 3));
    }

    @Test
    public void tapCopiesTheHexWithATick() {
        RecyclerView red = page(App.start(), 0);
        // Red's row 0 is #FFEBEE. The click copies it, shows a toast and vibrates, because "vib"
        // is unset and so counts as on.
        row(red, 0).performClick();
        assertEquals("#FFEBEE", App.clipboard());
        assertEquals("#FFEBEE copied", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(vibrator()).isVibrating());
    }

    @Test
    public void vibrationOffGivesNoTick() {
        // 2 is the value the settings screen stores for off; it is committed before start, so the
        // screen reads it.
        App.prefs().edit().putInt("vib", 2).commit();
        RecyclerView red = page(App.start(), 0);
        row(red, 0).performClick();
        assertEquals("#FFEBEE copied", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(vibrator()).isVibrating());
    }

    @Test
    public void longPressCollectsAColourOnce() {
        MainActivity main = App.start();
        RecyclerView red = page(main, 0);
        // Red's row 3 is #E57373. The second long press finds it already stored and adds no row.
        row(red, 3).performLongClick();
        assertEquals("#E57373 added to the collection", ShadowToast.getTextOfLatestToast());
        assertEquals(1, App.collected("#E57373"));

        row(red, 3).performLongClick();
        assertEquals("Already in the collection", ShadowToast.getTextOfLatestToast());
        assertEquals(1, App.collected("#E57373"));

        // The page's rows share one connection, which closes when the page is laid down.
        SQLiteDatabase database = ((ColorAdapter.ColorViewHolder) red.findViewHolderForAdapterPosition(3)).database;
        // assertSame shows the two holders hold the very same connection object, not merely equal
        // ones.
        assertSame(database, ((ColorAdapter.ColorViewHolder) red.findViewHolderForAdapterPosition(0)).database);
        // Tab 16 is far from Red, so Red's page is out of the pager's reach and is torn down.
        page(main, 16);
        assertFalse(database.isOpen());
    }

    @Test
    public void floatingButtonOpensTheMixerAndHidesWhileScrollingDown() {
        MainActivity main = App.start();
        RecyclerView red = page(main, 0);
        // Starting the nested scroll reaches the button's behaviour; 40 pixels down hides the
        // button and 40 up shows it again. Each step gets a second of looper time for the
        // animation.
        red.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        red.dispatchNestedScroll(0, 40, 0, 0, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // INVISIBLE rather than GONE, because FabHideBehavior leaves the button in the layout
        // where it still hears the upward scroll.
        assertEquals(View.INVISIBLE, main.fab.getVisibility());
        red.dispatchNestedScroll(0, -40, 0, 0, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, main.fab.getVisibility());

        main.fab.performClick();
        // App.open builds the screen from the intent the click started.
        assertTrue(App.open(main) instanceof RGBActivity);
    }

    @Test
    public void menuOpensCollectionSettingsAndAbout() {
        MainActivity main = App.start();
        // performIdentifierAction runs the menu listener as a tap would. Each open takes the
        // intent just sent, so the three checks stay in step.
        main.toolbar.getMenu().performIdentifierAction(R.id.item_collection, 0);
        assertTrue(App.open(main) instanceof CollectionActivity);
        main.toolbar.getMenu().performIdentifierAction(R.id.item_setting, 0);
        assertTrue(App.open(main) instanceof SettingActivity);
        main.toolbar.getMenu().performIdentifierAction(R.id.item_about, 0);
        assertTrue(App.open(main) instanceof AboutActivity);
    }

    @Test
    public void paletteRowsAreRounded() {
        RecyclerView red = page(App.start(), 0);
        RoundRelativeLayout row = (RoundRelativeLayout) row(red, 0);
        // The radius is in pixels, 8dp times the density: for example 8 at density 1 or 16 at
        // density 2. The 0.01 allows for float rounding.
        assertEquals(8 * row.getResources().getDisplayMetrics().density, row.radius, 0.01f);
        assertTrue(row.clipEnabled);
    }
}
