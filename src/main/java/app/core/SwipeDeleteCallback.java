/*
 * Lets the user remove saved colors from a CardAdapter list by swiping a card sideways. When a
 * swipe completes, the item is removed from the adapter's list and its colorcode row is deleted
 * from the Color table. The connection is opened and closed for that single delete, and then the
 * adapter is notified of the removed position. While the card moves, it fades in proportion to the
 * distance it has traveled.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    public final CardAdapter adapter;

    public SwipeDeleteCallback(CardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe left or right, no dragging.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Order never changes: no drag directions are enabled, and moves are refused.
        return false;
    }

    /**
     * The swiped card leaves the list and its row leaves the Color table.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The list is changed before notifyItemRemoved, so the adapter's item count already
        // matches when RecyclerView learns of the removal.
        ColorItem colorItem = adapter.colors.remove(position);
        // Uses CardAdapter's static context with the same file name and version as ColorAdapter,
        // so both reach the same Color table.
        SQLiteDatabase database = new ColorDatabaseHelper(CardAdapter.appContext, "MyColor.db", null, 1).getWritableDatabase();
        database.delete("Color", "colorcode = ?", new String[]{colorItem.hex});
        database.close();
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            // Alpha falls linearly with distance. For a 400 px wide card, dX = -100 gives 1 -
            // 100/400 = 0.75, and a full-width swipe reaches 0.
            float alpha = 1.0f - Math.abs(dX) / itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        }
    }
}
