/*
 * Finishes the given CollectionActivity when the view this listener is attached to is clicked,
 * acting as a close button.
 */
package app.core.listener;

import android.view.View;

import com.zalbevia.android.UI.CollectionActivity;

public class CollectionCloseListener implements View.OnClickListener {
    public final CollectionActivity activity;

    public CollectionCloseListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
