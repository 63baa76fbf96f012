/*
 * Shows a list of ColorItem entries as colored cards: each card's background comes from the item's
 * hex string and its label from the item's text. onCreateViewHolder reads the "vib" preference for
 * each holder it creates and passes it to a CardCopyClickListener, which copies the text on tap.
 * The constructor stores its context in the static appContext, which CardCopyClickListener and
 * SwipeDeleteCallback read. SwipeDeleteCallback removes entries from this same colors list.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevia.android.CustomApplication;
import com.qb.ad.sdk.R;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept, not a copy, and the listeners and SwipeDeleteCallback work on it
     * directly, so a removal there changes what this adapter shows.
     */
    public final List<ColorItem> colors;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public SharedPreferences preferences;


    @SuppressLint("StaticFieldLeak")
    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public final CardView cardView;
        public final TextView colorText;

        public CardViewHolder(View view) {
            super(view);
            root=view;
            cardView = view.findViewById(R.id.color_image);
            colorText = view.findViewById(R.id.color_text);
        }
    }

    public CardAdapter(Context context, List<ColorItem> colors) {
        this.colors = colors;
        appContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myitem, parent, false);
        CardViewHolder holder = new CardViewHolder(view);
        // The vibration flag is read once per created holder, not on each click, so a holder keeps
        // the value it got at creation; a missing key counts as 1.
        preferences= CustomApplication.context.getSharedPreferences("User", Context.MODE_PRIVATE);
        int vibrate = preferences.getInt("vib", 1);
        holder.root.setOnClickListener(new CardCopyClickListener(this,holder,vibrate));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;
        ColorItem colorItem = colors.get(position);
        // hex must be in a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB; anything
        // else throws IllegalArgumentException.
        int color = Color.parseColor(colorItem.hex);
        viewHolder.cardView.setCardBackgroundColor(color);
        viewHolder.colorText.setText(colorItem.text);
        preferences= CustomApplication.context.getSharedPreferences("User", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only hands a recycled holder back
        // to the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
