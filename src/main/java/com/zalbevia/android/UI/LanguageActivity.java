/*
 * Settings screen for the language. It shows the stored choice by checking the radio button at
 * that index. On each change it stores the new button's index under "language" and gives the
 * choice its vibration. The value takes effect through BaseActivity.attachBaseContext, so only
 * screens created afterwards change language, not this one.
 */
package com.zalbevia.android.UI;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.qb.ad.sdk.R;
import com.zalbevia.android.BaseActivity;

import app.core.listener.LanguageCloseListener;

/**
 * Lets the user pick the app's language ("language": 0 follow system, 1 English, 2 Chinese);
 * BaseActivity applies it to every screen opened afterwards.
 */
public class LanguageActivity extends BaseActivity {

    public Toolbar toolbar;
    public RadioGroup languageGroup;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_language);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new LanguageCloseListener(this));
        languageGroup = findViewById(R.id.rg);
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        // The group's buttons stand for the values 0, 1 and 2, in that order.
        languageGroup.check(languageGroup.getChildAt(prefs.getInt("language", 0)).getId());
        languageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button's index is stored, not its id; for example, checking the third button
                // stores 2, Chinese.
                int language = group.indexOfChild(group.findViewById(checkedId));
                // commit writes synchronously, so a screen opened right after this reads the new
                // value.
                prefs.edit().putInt("language", language).commit();
                vibrateOnChoice(group);
            }
        });
    }
}
