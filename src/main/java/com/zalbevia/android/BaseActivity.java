/*
 * Base class for the app's screens. attachBaseContext swaps in a context carrying the stored
 * locale before the activity is built. setupToolbar makes a screen's toolbar its action bar with
 * the up arrow, and vibrateOnChoice gives a settings choice its tick. All three read the private
 * "User" preferences, which the settings screens write.
 */
package com.zalbevia.android;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

/**
 * Base of every screen: applies the stored language ("language": 0 follow system, 1 English,
 * 2 Chinese), sets up the screen's toolbar with a back arrow, and gives a settings choice its
 * vibration.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so the locale chosen here governs every resource the screen
        // loads. A change therefore only shows on screens created after it.
        int language = base.getSharedPreferences("User", MODE_PRIVATE).getInt("language", 0);
        if (language != 0) {
            // The current configuration is copied, so the base context's own one is left as it is;
            // a value of 0 keeps the base context untouched. Any value other than 1 gives
            // Simplified Chinese.
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            configuration.setLocale(language == 1 ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // Only the arrow is shown here; each screen attaches its own navigation listener to close
        // itself.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * A heavy click when "vib" is 1 (on), as ThemeActivity gives its choices; below API 29 the
     * view's haptic feedback.
     */
    public void vibrateOnChoice(View view) {
        // A missing "vib" counts as on; any other value, such as the 2 the tests store for off,
        // gives no feedback at all.
        if (getSharedPreferences("User", MODE_PRIVATE).getInt("vib", 1) == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE))
                        .vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
            } else {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }
    }
}
