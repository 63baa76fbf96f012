/*
 * Handles the second seek bar of RGBActivity: its progress becomes the red channel, then the comma
 * list, the "#" hex text and the preview color are rebuilt from all four channel values held on
 * the activity.
 */
package app.core.listener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.SeekBar;

import com.zalbevia.android.UI.RGBActivity;

public class SecondChannelSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final RGBActivity activity;

    public SecondChannelSeekListener(RGBActivity activity) {
        this.activity = activity;
    }

	@SuppressLint("SetTextI18n")
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.redValue = progress;
		activity.rgbText.setText(activity.alphaValue+","+activity.redValue+","+activity.greenValue+","+activity.blueValue);
		// Padded to two hex digits, for example progress 15 gives "f", then "0f", so the code
		// stays in #AARRGGBB form.
		activity.redHex = Integer.toHexString(progress);
		if (activity.redHex.length() < 2)
			activity.redHex = new StringBuilder("0").append(activity.redHex).toString();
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
