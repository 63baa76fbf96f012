/*
 * Finishes the given LanguageActivity when the view this listener is attached to is clicked,
 * acting as a close button.
 */
package app.core.listener;

import android.view.View;

import com.zalbevia.android.UI.LanguageActivity;

public class LanguageCloseListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public LanguageCloseListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
