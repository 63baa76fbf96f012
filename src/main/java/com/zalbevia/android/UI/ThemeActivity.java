/*
 * Lets the user choose light, dark or follow-system appearance with a radio group. The choice is
 * stored as "theme" in the "User" preferences: 0 is follow-system, 1 is light, 2 is dark. The
 * matching radio button is checked from that stored value on open. Each change sets the app-wide
 * default night mode in AppCompatDelegate, commits the new value, and vibrates if "vib" is 1.
 */
package com.zalbevia.android.UI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.core.listener.ThemeCloseListener;

import com.zalbevia.android.BaseActivity;
import com.qb.ad.sdk.R;

public class ThemeActivity extends BaseActivity {

    public Toolbar toolbar;
    public RadioGroup themeGroup;
    public RadioButton lightButton,darkButton,autoButton;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_theme);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        themeGroup = findViewById(R.id.rg);
        lightButton = findViewById(R.id.light);
        darkButton = findViewById(R.id.dark);
        autoButton = findViewById(R.id.auto);
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        {
            // Defaults to 0 (follow system) when no choice has been saved; values other than 0, 1
            // or 2 leave every button unchecked.
            int mode = prefs.getInt("theme", 0);
            if(mode == 0){
                // Buttons are checked before the change listener is attached, so the initial
                // selection does not write preferences or vibrate.
                autoButton.setChecked(true);
            }else if (mode == 1){
                lightButton.setChecked(true);
            }else if (mode == 2){
                darkButton.setChecked(true);
            }
        }

        toolbar.setNavigationOnClickListener(new ThemeCloseListener(this));
        // One editor is shared by all theme changes, and each case commits synchronously.
        SharedPreferences.Editor editor = prefs.edit();
        themeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Read once when the listener is created, not on each change.
            public int Mode = prefs.getInt("vib", 1);
            @SuppressLint({"ApplySharedPref", "NewApi"})
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
                // Each button maps to a night mode and a stored value: light gives MODE_NIGHT_NO
                // and 1, dark gives MODE_NIGHT_YES and 2, auto gives MODE_NIGHT_FOLLOW_SYSTEM and
                // 0.
                switch(checkedId){
                    case R.id.light:
                        // The mode is applied before the value is committed; both happen within
                        // the same callback.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        editor.putInt("theme", 1);
                        editor.commit();
                        if(Mode == 1){
                            // The predefined heavy click needs API 29; older devices use the
                            // tapped button's haptic feedback instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                            } else {
                                lightButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                            }
                        }
                        break;
                    case R.id.dark:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        editor.putInt("theme", 2);
                        editor.commit();
                        if(Mode == 1){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                            } else {
                                darkButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                            }
                        }
                        break;
                    case R.id.auto:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        editor.putInt("theme", 0);
                        editor.commit();
                        if(Mode == 1){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                            } else {
                                autoButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                            }
                        }
                        break;
                }
            }
        });
    }
}
