/*
 * Click handler that finishes the RGBActivity it was built with, closing that screen.
 */
package app.core.listener;

import android.view.View;

import com.zalbevia.android.UI.RGBActivity;

public class RgbCloseListener implements View.OnClickListener{

    public final RGBActivity activity;

    public RgbCloseListener(RGBActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.finish();
	}
    
}
