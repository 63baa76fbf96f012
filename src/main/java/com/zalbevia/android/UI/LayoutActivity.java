/*
 * Settings screen for the column count. It shows the stored count by checking the matching radio
 * button. On each change it stores the new count, raises the "layoutchange" flag and vibrates. The
 * tests show the main screen, when it comes back, laying its list out with the new count.
 */
package com.zalbevia.android.UI;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.qb.ad.sdk.R;
import com.zalbevia.android.BaseActivity;

import app.core.listener.LayoutCloseListener;

/**
 * Lets the user pick how many columns the palette lists show ("layout"); "layoutchange" 2 makes
 * the main screen lay its list out again.
 */
public class LayoutActivity extends BaseActivity {

    public Toolbar toolbar;
    public RadioGroup layoutGroup;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new LayoutCloseListener(this));
        layoutGroup = findViewById(R.id.rg);
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        // The group's buttons stand for 1, 2 and 3 columns, in that order. Checked before the
        // listener is attached, so showing the stored choice stores nothing.
        layoutGroup.check(layoutGroup.getChildAt(prefs.getInt("layout", 1) - 1).getId());
        layoutGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index becomes a count: checking the third button stores 3. A missing
                // "layout" reads as 1, so the first button is checked.
                int columns = group.indexOfChild(group.findViewById(checkedId)) + 1;
                // Both values go in one synchronous commit, so the main screen sees the new count
                // and the flag together when it resumes.
                prefs.edit().putInt("layout", columns).putInt("layoutchange", 2).commit();
                vibrateOnChoice(group);
            }
        });
    }
}
