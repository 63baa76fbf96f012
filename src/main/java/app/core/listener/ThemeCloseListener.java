/*
 * Click handler that finishes the ThemeActivity passed to its constructor, closing that screen.
 */
package app.core.listener;

import android.view.View;

import com.zalbevia.android.UI.ThemeActivity;

public class ThemeCloseListener implements View.OnClickListener {

    public final ThemeActivity activity;

    public ThemeCloseListener(ThemeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
