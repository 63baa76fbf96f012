/*
 * Shows the settings list: rows that open the theme, layout and language screens, a store rating
 * page, a share chooser, a feedback web page, and an exit action. A switch saves vibration as
 * "vib" 1 (on) or 2 (off) in the "User" preferences, which the other screens read. The switch's
 * initial state comes from that value. Exit sends the user to the home screen and then kills the
 * process.
 */
package com.zalbevia.android.UI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.listener.SettingCloseListener;

import com.zalbevia.android.BaseActivity;
import com.qb.ad.sdk.R;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public SharedPreferences prefs;
    public Toolbar toolbar;
    public TextView themeView, layoutView, languageView, appraiseView, shareView, feedbackView, exitView;
    public Switch vibrationSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        themeView = findViewById(R.id.theme);
        layoutView = findViewById(R.id.layout);
        languageView = findViewById(R.id.language);
        appraiseView = findViewById(R.id.appraise);
        shareView = findViewById(R.id.share);
        feedbackView = findViewById(R.id.feedback);
        vibrationSwitch = findViewById(R.id.vibration);
        exitView = findViewById(R.id.exit);

        languageView.setOnClickListener(this);
        themeView.setOnClickListener(this);
        layoutView.setOnClickListener(this);
        appraiseView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        exitView.setOnClickListener(this);

        prefs = getSharedPreferences("User", MODE_PRIVATE);
        // 1 checks the switch and 2 unchecks it; any other value leaves the layout's default
        // state.
        int Mode = prefs.getInt("vib", 1);
        if (Mode == 1) {
            // The state is set before the change listener is attached, so opening the screen
            // writes nothing and does not vibrate.
            vibrationSwitch.setChecked(true);
        }else if (Mode == 2){
            vibrationSwitch.setChecked(false);
        }
        toolbar.setNavigationOnClickListener(new SettingCloseListener(this));
        // One editor is created here and reused by every toggle; each commit writes to disk
        // synchronously.
        SharedPreferences.Editor editor = prefs.edit();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint({"ApplySharedPref", "NewApi"})
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // "layoutchange" is set to 2 on every toggle, in either direction, and saved in
                // the same commit as "vib".
                editor.putInt("layoutchange", 2);
                if(isChecked){
                    editor.putInt("vib", 1);
                    editor.commit();
                    // Vibration happens only when turning the setting on, as confirmation; turning
                    // it off is silent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                    } else {
                        vibrationSwitch.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    }
                }else {
                    editor.putInt("vib", 2);
                    editor.commit();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.theme:
                intent = new Intent();
                intent.setClass(this, ThemeActivity.class);
                startActivity(intent);
                break;
            case R.id.layout:
                intent = new Intent();
                intent.setClass(this, LayoutActivity.class);
                startActivity(intent);
                break;
            case R.id.language:
                intent = new Intent();
                intent.setClass(this, LanguageActivity.class);
                startActivity(intent);
                break;
            case R.id.appraise:
                String str = "market://details?id=";
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // Builds a market: URI from this app's own package name so the store opens its
                // listing.
                intent1.setData(Uri.parse(str + getPackageName()));
                startActivity(intent1);
                break;
            case R.id.share:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "标题");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text));
                // The share intent carries the plain-text share string and the new-task flag.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Wrapping in a chooser makes the user pick the target app every time.
                this.startActivity(Intent.createChooser(sendIntent, "分享到"));
                break;
            case R.id.feedback:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.feedback.example/u/1000000"));
                startActivity(intent);
                break;
            case R.id.exit:
                // Read again from preferences so any toggle made on this screen is reflected.
                int Mode = prefs.getInt("vib", 1);
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Mode == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                    } else {
                        vibrationSwitch.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    }
                }
                // Go to the home screen, then end the process
                Intent home = new Intent(Intent.ACTION_MAIN);
                // The home intent brings the launcher forward before the process ends.
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home);
                // Kills the whole app process, including every activity, so the break after it is
                // never reached.
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
