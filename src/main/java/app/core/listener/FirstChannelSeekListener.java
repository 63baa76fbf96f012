/*
 * Handles the first seek bar of RGBActivity by storing its progress as the alpha channel, then
 * rewriting the comma list and the "#" hex text from all four channels kept on the activity and
 * repainting the preview from that hex text.
 */
package app.core.listener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.SeekBar;

import com.zalbevia.android.UI.RGBActivity;

public class FirstChannelSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final RGBActivity activity;

    public FirstChannelSeekListener(RGBActivity activity) {
        this.activity = activity;
    }

	@SuppressLint("SetTextI18n")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.alphaValue = progress;
		activity.rgbText.setText(activity.alphaValue+","+activity.redValue+","+activity.greenValue+","+activity.blueValue);
		// Pads to two digits so the string keeps eight hex digits, for example progress 10 gives
		// "a", then "0a".
		activity.alphaHex = Integer.toHexString(progress);
		if (activity.alphaHex.length() < 2)
			activity.alphaHex = new StringBuilder("0").append(activity.alphaHex).toString();
		activity.hexText.setText(new StringBuilder("#")
								 .append(activity.alphaHex)
								 .append(activity.redHex)
								 .append(activity.greenHex)
								 .append(activity.blueHex)
								 .toString());
		activity.colorPreview.setBackgroundColor(Color.parseColor(activity.hexText.getText().toString()));

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

    
}
