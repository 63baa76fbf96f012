/*
 * Sets a floating action button to INVISIBLE when its hide finishes, so the button keeps its space
 * in the layout; the behavior passed to the constructor is not stored.
 */
package app.core;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalbevia.android.ScrollAwareFABBehaviorDefault;

public class FabHideBehavior extends FloatingActionButton.OnVisibilityChangedListener {

    public FabHideBehavior(ScrollAwareFABBehaviorDefault behavior) {
        super();
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        fab.setVisibility(View.INVISIBLE);
    }
}
