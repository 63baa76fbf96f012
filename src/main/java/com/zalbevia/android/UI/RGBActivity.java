/*
 * Builds a color picker screen with four seek bars for alpha, red, green and blue, a preview
 * panel, and two text views whose text is copied to the clipboard when tapped. The channel values,
 * their hex strings, the views and the database handle are public fields, and the activity passes
 * itself to each listener, so those listeners can read and update this shared state. The screen
 * starts on one color, held in matching form in the fields, the bar positions and the preview. The
 * database opened in onCreate stays open until onDestroy. Tap feedback depends on the "vib"
 * preference.
 */
package com.zalbevia.android.UI;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.core.ColorDatabaseHelper;
import app.core.listener.FirstChannelSeekListener;
import app.core.listener.FourthChannelSeekListener;
import app.core.listener.RgbCloseListener;
import app.core.listener.RgbSaveListener;
import app.core.listener.SecondChannelSeekListener;
import app.core.listener.ThirdChannelSeekListener;

import com.zalbevia.android.BaseActivity;
import com.qb.ad.sdk.R;

public class RGBActivity extends BaseActivity implements View.OnClickListener {

   public Toolbar toolbar;
    public SharedPreferences prefs;
    /**
     * Read from the "vib" preference, defaulting to 1; only the value 1 turns on feedback when
     * text is copied.
     */
    public int vibrationMode;
    public TextView rgbText;
    public TextView hexText;
    public LinearLayout colorPreview;
    /**
     * Starting color, kept in step with the bar progress and preview set in onCreate; for example
     * 150 is 0x96 and 136 is 0x88.
     */
    public int alphaValue = 255, redValue = 0, greenValue = 150, blueValue = 136;
    /**
     * Two-digit hex forms of the starting channel values above, in the same alpha, red, green,
     * blue order.
     */
    public String alphaHex = "FF", redHex = "00", greenHex = "96", blueHex = "88";
    /**
     * Opened writable in onCreate and closed in onDestroy, so it is only usable while the activity
     * is alive.
     */
    public SQLiteDatabase database;
    public ContentValues values;
    public SeekBar alphaBar;
    public SeekBar redBar;
    public SeekBar greenBar;
    public SeekBar blueBar;
    /**
     * Boolean copy of the vibration setting, set once in onCreate from vibrationMode.
     */
    public Boolean vibrationEnabled;

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        String copytext;
        // Fetched on every click, even when vibration is off and it goes unused.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        switch (v.getId()) {
            case R.id.RGB:
                copytext = rgbText.getText().toString();
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", copytext));
                Toast.makeText(this, copytext + " " + getString(R.string.copy_text), Toast.LENGTH_SHORT).show();
                if (vibrationMode == 1) {
                    // The predefined click effect needs API 29; older devices fall back to the
                    // view's own haptic feedback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
                    } else {
                        rgbText.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    }
                }
                break;
            case R.id.HEX:
                copytext = hexText.getText().toString();
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", copytext));
                Toast.makeText(this, copytext + " " + getString(R.string.copy_text), Toast.LENGTH_SHORT).show();
                if (vibrationMode == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
                    } else {
                        hexText.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    }
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rgb);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        // Same "User" preference file the settings screen writes, where "vib" is 1 for on and 2
        // for off.
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        vibrationMode = prefs.getInt("vib", 1);
        toolbar.setNavigationOnClickListener(new RgbCloseListener(this));

        rgbText = findViewById(R.id.RGB);
        hexText = findViewById(R.id.HEX);
        rgbText.setOnClickListener(this);
        hexText.setOnClickListener(this);

        colorPreview = findViewById(R.id.rgb_color);
        alphaBar = findViewById(R.id.a);
        redBar = findViewById(R.id.r);
        greenBar = findViewById(R.id.g);
        blueBar = findViewById(R.id.b);
        // Progress is set before any seek bar listener is attached, so these calls trigger no
        // listener callbacks and the fields keep their initial values.
        alphaBar.setProgress(255);
        redBar.setProgress(0);
        greenBar.setProgress(150);
        blueBar.setProgress(136);

        vibrationEnabled = vibrationMode == 1;

        // Painted directly because no listener has run yet; #FF009688 is the same color as the
        // fields 255, 0, 150, 136.
        colorPreview.setBackgroundColor(Color.parseColor("#FF009688"));

        // Database file name "MyColor.db" at schema version 1; getWritableDatabase creates or
        // opens it.
        ColorDatabaseHelper dbHelper = new ColorDatabaseHelper(this, "MyColor.db",null, 1);
        database = dbHelper.getWritableDatabase();
        values = new ContentValues();

        // A long press on the preview is handled by a listener that is given this activity.
        colorPreview.setOnLongClickListener(new RgbSaveListener(this));

        // Each channel gets its own listener instance, bound to this activity.
        alphaBar.setOnSeekBarChangeListener(new FirstChannelSeekListener(this));

        redBar.setOnSeekBarChangeListener(new SecondChannelSeekListener(this));

        greenBar.setOnSeekBarChangeListener(new ThirdChannelSeekListener(this));

        blueBar.setOnSeekBarChangeListener(new FourthChannelSeekListener(this));

    }

    @Override
    protected void onDestroy() {
        // The connection opened in onCreate ends with the screen.
        database.close();
        super.onDestroy();
    }

}
