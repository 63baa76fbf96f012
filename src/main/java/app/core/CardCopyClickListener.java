/*
 * Handles a tap on a CardAdapter card. It finds the tapped item through the holder's current
 * adapter position and puts the item's text on the clipboard. It then shows a toast and, when the
 * vibrate value given at construction is 1, gives a short vibration.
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

public class CardCopyClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final CardAdapter.CardViewHolder holder;
    public final int vibrate;

    public CardCopyClickListener(CardAdapter adapter, CardAdapter.CardViewHolder holder, int vibrate) {
        this.adapter = adapter;
        this.holder = holder;
        this.vibrate = vibrate;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, not fixed at bind, so it follows rows shifted by
        // swipe deletions in the shared list.
        int position = holder.getAdapterPosition();
        ColorItem colorItem = adapter.colors.get(position);
        Context context = v.getContext();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", colorItem.text));
        Toast.makeText(context, colorItem.text + " " + context.getString(R.string.copy_text), Toast.LENGTH_SHORT).show();
        //获取振动器服务
        Vibrator vibrator = (Vibrator) CardAdapter.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        //点击振动
        if (vibrate == 1) {
            // On API 29 and up the predefined tick effect is used; older versions fall back to a
            // plain 5 ms vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
            } else {
                vibrator.vibrate(5);
            }
        }
    }
}
