/*
 * Coordinator behaviour for the floating action button. The layout instantiates it through the
 * two-argument constructor. It accepts only vertical nested scrolls, then hides or shows the
 * button by the sign of the consumed vertical distance.
 */
package com.zalbevia.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core.FabHideBehavior;

/**
 * The floating button's behaviour, named in the main layout: scrolling a list down hides the
 * button (left INVISIBLE by FabHideBehavior, so it still hears nested scrolls), scrolling up
 * shows it again.
 */
public class ScrollAwareFABBehaviorDefault extends FloatingActionButton.Behavior {

    public ScrollAwareFABBehaviorDefault(Context context, AttributeSet attrs) {
        // This is the constructor signature CoordinatorLayout calls when a behaviour is named in
        // XML.
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Returning true only for vertical scrolls means onNestedScroll is never called for
        // horizontal ones.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Uses the consumed distance, so a list already at its end consumes nothing and the button
        // stays as it is. The visibility checks stop repeated scroll events from restarting the
        // animation. For example, dyConsumed 40 hides a visible button and -40 shows a hidden one,
        // as the main-screen test does.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FabHideBehavior(this));
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }
}
