/*
 * Saves the color of a long-pressed ColorAdapter row to the Color table, unless that colorcode is
 * already stored. It queries for the hex first and inserts a row only when the count is zero. A
 * toast reports either the save or that the color was already there. It uses the holder's shared
 * database connection and reusable ContentValues.
 */
package app.core;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.qb.ad.sdk.R;

public  class CollectionLongClickListener implements View.OnLongClickListener{
    public final ColorAdapter adapter;
    public final ColorAdapter.ColorViewHolder holder;

    public CollectionLongClickListener(ColorAdapter adapter, ColorAdapter.ColorViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getAdapterPosition();
        ColorItem colorItem = adapter.colors.get(position);
        // Checking first means a repeated long press on the same color shows the "already saved"
        // toast instead of attempting an insert against the unique colorcode column.
        Cursor cursor = holder.database.query("Color", new String[]{ "colorcode"},"colorcode = ?",new String[]{colorItem.hex},null,null,null);
        int count = cursor.getCount();
        cursor.close();
        if (count==0){
            holder.values.put("colorcode",colorItem.hex);
            // The text column also receives the hex, not colorItem.text; like colorcode, it is
            // unique in the table.
            holder.values.put("text",colorItem.hex);
            holder.database.insert("Color", null, holder.values);
            // values belongs to the holder and is reused on every long press, so it is emptied
            // after each insert.
            holder.values.clear();
            Toast.makeText(ColorAdapter.appContext,colorItem.hex+" "+ ColorAdapter.appContext.getString(R.string.collection_text), Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(ColorAdapter.appContext, ColorAdapter.appContext.getString(R.string.collection_haved), Toast.LENGTH_SHORT).show();
        }
        // The long press is always consumed, so the row's click does not copy as well; the
        // vibration setting only decides whether it gives haptic feedback.
        v.setHapticFeedbackEnabled(adapter.vibrateEnabled);
        return true;
    }
}
