/*
 * Handles the fourth seek bar of RGBActivity: its progress becomes the blue channel, and the comma
 * list, the "#" hex text and the preview color are all rebuilt from the four channel values stored
 * on the activity.
 */
package app.core.listener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.SeekBar;

import com.zalbevia.android.UI.RGBActivity;

public class FourthChannelSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final RGBActivity activity;

    public FourthChannelSeekListener(RGBActivity activity) {
        this.activity = activity;
    }

	@SuppressLint("SetTextI18n")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.blueValue = progress;
		activity.rgbText.setText(activity.alphaValue+","+activity.redValue+","+activity.greenValue+","+activity.blueValue);
		// One hex digit is padded with a leading zero, for example progress 7 gives "7", then
		// "07".
		activity.blueHex = Integer.toHexString(progress);
		if (activity.blueHex.length() < 2)
			activity.blueHex = new StringBuilder("0").append(activity.blueHex).toString();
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
