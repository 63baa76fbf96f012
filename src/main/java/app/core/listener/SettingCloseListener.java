/*
 * Click handler that finishes the SettingActivity passed to its constructor, closing that settings
 * screen.
 */
package app.core.listener;

import android.view.View;

import com.zalbevia.android.UI.SettingActivity;

public class SettingCloseListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingCloseListener(SettingActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
