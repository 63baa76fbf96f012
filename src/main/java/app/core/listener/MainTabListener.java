/*
 * Reacts to tab events from MainActivity's TabLayout. On selection, it first gives a tick
 * vibration when "vib" is 1 and the device is on API 29 or later. It then uses the tab index to
 * pick a color for MainActivity.setTabColor and a text rule for ColorAdapter. Reselecting a tab
 * clears its custom view, and unselecting does nothing. activity.preferences must be set before
 * the first selection event.
 */
package app.core.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.google.android.material.tabs.TabLayout;
import com.zalbevia.android.UI.MainActivity;

/**
 * For each selected tab, recolors the tabs and sets MainActivity.whiteTextRule, deciding which
 * ColorAdapter rows get white text.
 */
public class MainTabListener implements TabLayout.OnTabSelectedListener {

    public final MainActivity activity;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Passing null removes any custom view, so the tab falls back to its standard content.
        tab.setCustomView(null);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @SuppressLint({"ApplySharedPref", "InflateParams", "NewApi"})
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Below API 29, no vibration happens here at all, unlike the 5 ms fallback in
        // CopyClickListener.
        if (activity.preferences.getInt("vib", 1) == 1) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
            }
        }
        // Each of the 19 cases sets a tab color and a whiteTextRule value from 0 to 10; any other
        // value leaves both unchanged. ColorAdapter reads whiteTextRule at bind time, so rows
        // already bound keep their text color until bound again. Example: case 16 sets 0,
        // whitening rows above 2, and case 12 sets 10, whitening rows 8, 9 and 14 onward.
        switch (tab.getPosition()) {
            // Tabs 0–4 and 18 use rule 1, which gives white text to rows 3–9 and 11 onward.
            case 0:
                activity.setTabColor("#F44336");
                MainActivity.whiteTextRule = 1;
                break;
            case 1:
                activity.setTabColor("#E91E63");
                MainActivity.whiteTextRule = 1;
                break;
            case 2:
                activity.setTabColor("#9C27B0");
                MainActivity.whiteTextRule = 1;
                break;
            case 3:
                activity.setTabColor("#673AB7");
                MainActivity.whiteTextRule = 1;
                break;
            case 4:
                activity.setTabColor("#3E51B5");
                MainActivity.whiteTextRule = 1;
                break;
            // Tabs 5 and 6 use rule 5: white from row 5 upward, except row 10.
            case 5:
                activity.setTabColor("#2196F3");
                MainActivity.whiteTextRule = 5;
                break;
            case 6:
                activity.setTabColor("#03A9F4");
                MainActivity.whiteTextRule = 5;
                break;
            // Tabs 7 and 10 use rule 8, which whitens rows 6–9 and 14 onward.
            case 7:
                activity.setTabColor("#00BCD4");
                MainActivity.whiteTextRule = 8;
                break;
            // Tabs 8 and 9 use rule 7, which whitens rows 5–9 and 13 onward.
            case 8:
                activity.setTabColor("#009688");
                MainActivity.whiteTextRule = 7;
                break;
            case 9:
                activity.setTabColor("#4CAF50");
                MainActivity.whiteTextRule = 7;
                break;
            case 10:
                activity.setTabColor("#8BC34A");
                MainActivity.whiteTextRule = 8;
                break;
            // Tab 11 is the only tab that selects rule 9.
            case 11:
                activity.setTabColor("#CDDC39");
                MainActivity.whiteTextRule = 9;
                break;
            case 12:
                activity.setTabColor("#FFEB3B");
                MainActivity.whiteTextRule = 10;
                break;
            // Tab 13 shares rule 10 with tab 12.
            case 13:
                activity.setTabColor("#FFC107");
                MainActivity.whiteTextRule = 10;
                break;
            // Tab 14 uses rule 6, which whitens rows 5–9 and 12 onward.
            case 14:
                activity.setTabColor("#FF9800");
                MainActivity.whiteTextRule = 6;
                break;
            // Tab 15 uses rule 3, which whitens from row 4 up but skips row 10.
            case 15:
                activity.setTabColor("#FF5722");
                MainActivity.whiteTextRule = 3;
                break;
            case 16:
                activity.setTabColor("#795548");
                MainActivity.whiteTextRule = 0;
                break;
            // Tab 17 uses rule 4: every row above 4, with no exceptions.
            case 17:
                activity.setTabColor("#9E9E9E");
                MainActivity.whiteTextRule = 4;
                break;
            case 18:
                activity.setTabColor("#607D8B");
                MainActivity.whiteTextRule = 1;
                break;
        }
    }

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }
}
