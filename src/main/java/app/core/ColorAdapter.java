/*
 * Binds ColorItem rows, each showing a color block from its hex, a number and a label. Every
 * holder from onCreateViewHolder shares the adapter's one SQLiteDatabase. Each holder gets a
 * CopyClickListener for taps and a CollectionLongClickListener for long presses, and both find the
 * item through the holder's current adapter position. The constructor opens the database and
 * stores its context in the static appContext, which the listeners use for toasts and the
 * vibrator.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevia.android.CustomApplication;
import com.zalbevia.android.UI.MainActivity;
import com.qb.ad.sdk.R;

import java.util.List;

/**
 * Binds ColorItem rows. The text color of each row depends on MainActivity.whiteTextRule, which
 * MainTabListener sets.
 */
public class ColorAdapter extends RecyclerView.Adapter {

    public final List<ColorItem> colors;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Set from the "vib" preference each time a holder is created, and read by
     * CollectionLongClickListener; it is null until the first holder exists.
     */
    public Boolean vibrateEnabled ;
    public SharedPreferences preferences;
    /**
     * One connection for all of this adapter's holders; ColorPagerFragment closes it with the
     * page's view.
     */
    public final SQLiteDatabase database;

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned by onCreateViewHolder to the adapter's connection; the holder neither opens nor
         * closes it.
         */
        public SQLiteDatabase database;
        /**
         * Scratch values for CollectionLongClickListener's insert, cleared after each use.
         */
        public ContentValues values;

        public final View root;
        public final LinearLayout colorBlock;
        public final TextView colorNumber;
        public final TextView colorText;


        public ColorViewHolder(View view) {
            super(view);
            root=view;
            colorBlock = view.findViewById(R.id.color_image);
            colorNumber = view.findViewById(R.id.color_number);
            colorText = view.findViewById(R.id.color_text);
            values=new ContentValues();
        }
    }

    public ColorAdapter(Context context, List<ColorItem> colors) {
        this.colors = colors;
        appContext = context;
        // Opened once per adapter; on first open, ColorDatabaseHelper at version 1 creates the
        // Color table in MyColor.db.
        database = new ColorDatabaseHelper(context, "MyColor.db", null, 1).getWritableDatabase();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        ColorViewHolder holder = new ColorViewHolder(view);
        holder.database = database;
        // Read per created holder, so a change to "vib" only reaches holders created afterwards,
        // and vibrateEnabled reflects whichever holder was created last; a missing key counts as
        // 1.
        preferences= CustomApplication.context.getSharedPreferences("User", Context.MODE_PRIVATE);
        int vibrate = preferences.getInt("vib", 1);
        vibrateEnabled=vibrate==1;
        holder.root.setOnClickListener(new CopyClickListener(this,holder,vibrate));
        holder.root.setOnLongClickListener(new CollectionLongClickListener(this,holder));
        return holder;
    }

    /**
     * Colors the block from hex and turns the text white on rows chosen by
     * MainActivity.whiteTextRule. Values outside 0–10 leave the layout's text color.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        ColorItem colorItem = colors.get(position);
        // hex must be in a form Color.parseColor accepts, such as #RRGGBB; anything else throws
        // IllegalArgumentException.
        int color = Color.parseColor(colorItem.hex);
        viewHolder.colorBlock.setBackgroundColor(color);
        viewHolder.colorNumber.setText(colorItem.number);
        viewHolder.colorText.setText(colorItem.text);
        // Example: rule 1 whitens rows 3–9 and 11 onward, while rule 9 whitens rows
        // 7–9 and 14 onward.
        switch (MainActivity.whiteTextRule) {
            // Rules 0, 2 and 4 whiten every row above 2, 3 and 4. Rules 1, 3 and 5 use the same
            // thresholds but leave row 10 alone. Example: rule 3 whitens rows 4–9 and 11 onward.
            case 0:
                if (position > 2) {
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 1:
                if (position!=10&&position>2){
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 2:
                if (position > 3) {
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 3:
                if (position!=10&&position>3){
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 4:
                if (position > 4) {
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 5:
                if (position!=10&&position>4){
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            // Rules 6 to 10 skip more rows from 10 upward and raise the threshold. Rule 6 skips
            // 10–11, rule 7 skips 10–12, and rules 8–10 skip 10–13. Their thresholds are above 4,
            // 4, 5, 6 and 7.
            case 6:
                if (position!=10&&position!=11&&position>4){
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 7:
                if (position!=10&&position!=11&&position!=12&&position>4){
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 8:
                if (position!=10&&position!=11&&position!=12&&position!=13&&position>5){
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 9:
                if (position!=10&&position!=11&&position!=12&&position!=13&&position>6){
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
            case 10:
                if (position!=10&&position!=11&&position!=12&&position!=13&&position>7){
                    viewHolder.colorNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.colorText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only hands a
        // recycled holder back to the same position, and a text color set for one row is not
        // carried over to another.
        return position;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
