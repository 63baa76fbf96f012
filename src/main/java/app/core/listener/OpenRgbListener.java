/*
 * Opens RGBActivity from MainActivity on click, first giving haptic feedback when the "vib"
 * preference is 1. On API 29 and up, it plays the predefined click effect through the Vibrator. On
 * older versions, it asks the activity's tabLayout for long-press haptic feedback, which also
 * depends on the view's and the system's haptic settings.
 */
package app.core.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.zalbevia.android.UI.MainActivity;
import com.zalbevia.android.UI.RGBActivity;

public class OpenRgbListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenRgbListener(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        //点击振动
        final boolean vibrateEnabled = activity.preferences.getInt("vib", 1) == 1;
        //获取振动器服务
        if (vibrateEnabled){
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
            } else {
                activity.tabLayout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }
        // The feedback is started before the new activity, so it plays as the screen changes.
        Intent intent = new Intent();
        intent.setClass(activity, RGBActivity.class);
        activity.startActivity(intent);
    }
}
