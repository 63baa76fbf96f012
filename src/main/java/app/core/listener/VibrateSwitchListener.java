/*
 * Shows the activity's logCard when the switch turns on and hides it with GONE when it turns off,
 * so the hidden card takes no layout space. Both directions give the same feedback when the
 * vibrateMode given at construction is 1. On API 29 and up, that is the predefined heavy click
 * through the supplied Vibrator; otherwise it is long-press haptic feedback on updateLogCheck.
 */
package app.core.listener;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.CompoundButton;

import com.zalbevia.android.UI.AboutActivity;

public class VibrateSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AboutActivity activity;
    /**
     * Fixed at construction, so a vibration setting changed later does not reach this listener.
     */
    public final int vibrateMode;
    /**
     * Only used on API 29 and up; older versions go through updateLogCheck's haptic feedback
     * instead.
     */
    public final Vibrator vibrator;

    public VibrateSwitchListener(AboutActivity activity, int vibrateMode, Vibrator vibrator) {
        this.activity = activity;
        this.vibrateMode = vibrateMode;
        this.vibrator = vibrator;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            activity.logCard.setVisibility(View.VISIBLE);
            if (vibrateMode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                } else {
                    activity.updateLogCheck.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }
        } else {
            activity.logCard.setVisibility(View.GONE);
            if (vibrateMode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
                } else {
                    activity.updateLogCheck.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }
        }
    }
}
