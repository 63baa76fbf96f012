/*
 * Handles a tap on a ColorAdapter row. It finds the item at the holder's current adapter position,
 * copies the item's text to the clipboard and shows a toast. If the vibrate value given at
 * construction is 1, it also vibrates briefly.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;

import com.qb.ad.sdk.R;

public class CopyClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final ColorAdapter.ColorViewHolder holder;
    public final int vibrate;

    public CopyClickListener(ColorAdapter adapter, ColorAdapter.ColorViewHolder holder, int vibrate) {
        this.adapter = adapter;
        this.holder = holder;
        this.vibrate = vibrate;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so the listener, created once per holder, follows whichever item the
        // holder is bound to now.
        int position = holder.getAdapterPosition();
        ColorItem colorItem = adapter.colors.get(position);
        Context context = v.getContext();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", colorItem.text));
        Toast.makeText(context, colorItem.text + " " + context.getString(R.string.copy_text), Toast.LENGTH_SHORT).show();
        //获取振动器服务
        Vibrator vibrator = (Vibrator) ColorAdapter.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        //点击振动
        if (vibrate == 1) {
            // API 29 and up get the predefined tick effect; older versions get a plain 5 ms
            // vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
            } else {
                vibrator.vibrate(5);
            }
        }
    }
}
