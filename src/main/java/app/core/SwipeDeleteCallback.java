package app.core;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.o.e.n;

public class SwipeDeleteCallback extends n.d {
    public final CardAdapter adapter;

    public SwipeDeleteCallback(CardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void f(Canvas canvas, RecyclerView recyclerView, RecyclerView.d0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.f(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // 1: item is being swiped
        if (actionState == 1) {
            View itemView = viewHolder.a;
            // Fades with distance: on a 400 px wide row, dX of -100 gives alpha 0.75, and a swipe
            // of the full width gives 0.
            float alpha = 1.0f - Math.abs(dX) / (float) itemView.getWidth();
            viewHolder.a.setAlpha(alpha);
            viewHolder.a.setTranslationX(dX);
        }
    }
}
