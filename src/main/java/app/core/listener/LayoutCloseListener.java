/*
 * Finishes the given LayoutActivity when the view this listener is attached to is clicked, acting
 * as a close button.
 */
package app.core.listener;

import android.view.View;

import com.zalbevia.android.UI.LayoutActivity;

public class LayoutCloseListener implements View.OnClickListener {
    public final LayoutActivity activity;

    public LayoutCloseListener(LayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
