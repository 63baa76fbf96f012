/*
 * Handles the third seek bar of RGBActivity: its progress becomes the green channel, and the comma
 * list, the "#" hex text and the preview color are rebuilt from the four channel values kept on
 * the activity.
 */
package app.core.listener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.SeekBar;

import com.zalbevia.android.UI.RGBActivity;

public class ThirdChannelSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final RGBActivity activity;

    public ThirdChannelSeekListener(RGBActivity activity) {
        this.activity = activity;
    }

	@SuppressLint("SetTextI18n")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.greenValue = progress;
		activity.rgbText.setText(activity.alphaValue+","+activity.redValue+","+activity.greenValue+","+activity.blueValue);
		// Padded to two hex digits, for example progress 12 gives "c", then "0c", keeping the
		// green pair aligned between red and blue.
		activity.greenHex = Integer.toHexString(progress);
		if (activity.greenHex.length() < 2)
			activity.greenHex = new StringBuilder("0").append(activity.greenHex).toString();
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
