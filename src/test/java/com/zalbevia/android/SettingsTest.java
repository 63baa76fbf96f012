/*
 * Robolectric tests of the settings screens and the about screen, each reached through the main
 * menu while App follows the intents. The helpers open the settings screen, or click one of its
 * entries and return the screen that entry started. The tests check how the vibration, theme,
 * column and language choices are stored in the "User" preferences and what each changes on
 * screen.
 */
package com.zalbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.qb.ad.sdk.R;
import com.zalbevia.android.UI.AboutActivity;
import com.zalbevia.android.UI.LanguageActivity;
import com.zalbevia.android.UI.LayoutActivity;
import com.zalbevia.android.UI.MainActivity;
import com.zalbevia.android.UI.SettingActivity;
import com.zalbevia.android.UI.ThemeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** Jobs 9 to 13: the settings screens and the about screen, opened through the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void closeScreens() {
        App.closeAll();
    }

    static SettingActivity settings(MainActivity main) {
        // Runs the menu action as a tap would; App.open then builds the screen from the intent it
        // sent.
        main.toolbar.getMenu().performIdentifierAction(R.id.item_setting, 0);
        return App.open(main);
    }

    static <T extends android.app.Activity> T click(SettingActivity settings, int id) {
        // T comes from the caller's assignment, so a wrong entry id fails with a cast error there.
        settings.findViewById(id).performClick();
        return App.open(settings);
    }

    @Test
    public void settingsStoreVibrationAndOpenScreensAndLinks() {
        SettingActivity settings = settings(App.start());
        // With no stored "vib", the switch starts checked.
        assertTrue(settings.vibrationSwitch.isChecked());
        settings.vibrationSwitch.setChecked(false);
        // Turning the switch off stores 2 and also sets "layoutchange" to 2.
        assertEquals(2, App.prefs().getInt("vib", 0));
        assertEquals(2, App.prefs().getInt("layoutchange", 0));

        // Each click starts one screen that App.open takes next, so clicks and opens stay paired.
        assertTrue(click(settings, R.id.theme) instanceof ThemeActivity);
        assertTrue(click(settings, R.id.layout) instanceof LayoutActivity);
        assertTrue(click(settings, R.id.language) instanceof LanguageActivity);

        // Rating and feedback send VIEW intents. Sharing sends a chooser whose EXTRA_INTENT holds
        // the plain-text message.
        settings.appraiseView.performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.qb.ad.sdk", rate.getDataString());

        settings.shareView.performClick();
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(settings.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));

        settings.feedbackView.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());

        // Exit sends the user home and kills the process, which Robolectric records instead of
        // doing.
        settings.exitView.performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void storedVibrationOffShowsTheSwitchOff() {
        // Stored before start, so the settings screen reads 2 and shows the switch off.
        App.prefs().edit().putInt("vib", 2).commit();
        assertFalse(settings(App.start()).vibrationSwitch.isChecked());
    }

    @Test
    public void themeChoiceSetsNightModeAndIsStored() {
        ThemeActivity theme = click(settings(App.start()), R.id.theme);
        assertTrue(theme.autoButton.isChecked());
        // Choosing dark sets the night mode at once and stores 2, the value CustomApplication maps
        // to dark.
        theme.darkButton.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(2, App.prefs().getInt("theme", 0));
    }

    @Test
    public void storedThemeAppliesAtTheNextStart() {
        App.prefs().edit().putInt("theme", 2).commit();
        // Calling onCreate again reruns the start-up theme code with the stored 2, so the screen
        // opened next has night mode in its configuration.
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = App.start();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void storedColumnCountIsLaidOutOnReturn() {
        MainActivity main = App.start();
        LayoutActivity layout = click(settings(main), R.id.layout);
        // With no stored "layout", the count reads as 1 column, so the first button is checked.
        assertEquals(R.id.one, layout.layoutGroup.getCheckedRadioButtonId());
        layout.findViewById(R.id.three).performClick();
        assertEquals(3, App.prefs().getInt("layout", 0));
        assertEquals(2, App.prefs().getInt("layoutchange", 0));

        // Pausing and resuming the main screen is what returning to it does; afterwards the Red
        // list is laid out as a staggered grid of 3 columns.
        App.comeBack(main);
        // Child 0 of the pager is the Red page, the one shown since the start.
        RecyclerView red = main.viewPager.getChildAt(0).findViewById(R.id.rv);
        assertEquals(3, ((StaggeredGridLayoutManager) red.getLayoutManager()).getSpanCount());
    }

    @Test
    public void languageChoiceTranslatesLaterScreensAndTheNextStart() {
        MainActivity main = App.start();
        LanguageActivity language = click(settings(main), R.id.language);
        // With no stored "language", the value reads as 0, so the follow-system button is checked.
        assertEquals(R.id.follow_system, language.languageGroup.getCheckedRadioButtonId());
        language.findViewById(R.id.chinese).performClick();
        assertEquals(2, App.prefs().getInt("language", 0));

        // The settings screen opened after the choice shows its theme entry in Chinese, and a new
        // start shows the first tab's title in Chinese too.
        assertEquals("主题", settings(main).themeView.getText().toString());
        MainActivity next = App.start();
        assertEquals("红色", next.tabLayout.getTabAt(0).getText().toString());
    }

    @Test
    public void aboutSwitchShowsAndHidesTheUpdateLog() {
        MainActivity main = App.start();
        main.toolbar.getMenu().performIdentifierAction(R.id.item_about, 0);
        AboutActivity about = App.open(main);
        // The log starts GONE, and the switch then toggles it between VISIBLE and GONE.
        assertEquals(View.GONE, about.logCard.getVisibility());
        about.updateLogCheck.setChecked(true);
        assertEquals(View.VISIBLE, about.logCard.getVisibility());
        about.updateLogCheck.setChecked(false);
        assertEquals(View.GONE, about.logCard.getVisibility());
        // The back arrow finishes the screen.
        App.back(about.toolbar);
        assertTrue(about.isFinishing());
    }
}
