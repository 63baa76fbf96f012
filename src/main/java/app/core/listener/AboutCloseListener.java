/*
 * Finishes the given AboutActivity when the view this listener is attached to is clicked, acting
 * as a close button.
 */
package app.core.listener;

import android.view.View;

import com.zalbevia.android.UI.AboutActivity;

public class AboutCloseListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
