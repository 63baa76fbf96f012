/*
 * Screen with the app's information. The toolbar arrow closes it through AboutCloseListener. The
 * update-log switch is handled by VibrateSwitchListener, which is given the stored vibration
 * setting and the system vibrator.
 */
package com.zalbevia.android.UI;

import android.os.Bundle;
import android.os.Vibrator;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.qb.ad.sdk.R;
import com.zalbevia.android.BaseActivity;

import app.core.listener.AboutCloseListener;
import app.core.listener.VibrateSwitchListener;

/**
 * The app's name and version; the switch shows or hides the update log.
 */
public class AboutActivity extends BaseActivity {

    public Toolbar toolbar;
    public CardView logCard;
    public Switch updateLogCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new AboutCloseListener(this));
        // The layout keeps the log hidden until the switch is turned on.
        logCard = findViewById(R.id.logCard);
        updateLogCheck = findViewById(R.id.updateLogCheck);
        // Read once, here, and passed by value, so a vibration change made while this screen is
        // open does not reach the listener; a missing value means on.
        int vib = getSharedPreferences("User", MODE_PRIVATE).getInt("vib", 1);
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // As the tests show, checking the switch makes the log card visible and unchecking it
        // hides the card again.
        updateLogCheck.setOnCheckedChangeListener(new VibrateSwitchListener(this, vib, vibrator));
    }
}
