/*
 * Lists the saved colours. onCreate reads every row of the Color table in MyColor.db into the
 * colors list once, closes the database, then hands the list to a CardAdapter on a vertical
 * RecyclerView. An ItemTouchHelper with SwipeDeleteCallback on the same adapter handles swipes;
 * the tests show a swipe removes both the card and its row in the table.
 */
package com.zalbevia.android.UI;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qb.ad.sdk.R;
import com.zalbevia.android.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.CardAdapter;
import app.core.ColorDatabaseHelper;
import app.core.ColorItem;
import app.core.SwipeDeleteCallback;
import app.core.listener.CollectionCloseListener;

/**
 * The collected colours: a card for each row of the Color table; a swipe deletes it.
 */
public class CollectionActivity extends BaseActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public List<ColorItem> colors = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new CollectionCloseListener(this));

        // The database name and version are the same ones App.collected opens in the tests, so
        // both read the same table.
        SQLiteDatabase database = new ColorDatabaseHelper(this, "MyColor.db", null, 1).getWritableDatabase();
        // Columns come back in the order asked, so index 0 is the hex and index 1 is the text.
        // With no selection or ordering, every row is read in table order; an empty table leaves
        // the list empty.
        Cursor cursor = database.query("Color", new String[]{"colorcode", "text"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            colors.add(new ColorItem(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        database.close();

        // The list is loaded only once, so colours saved while this screen is open are not shown
        // until it is opened again.
        CardAdapter adapter = new CardAdapter(this, colors);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new SwipeDeleteCallback(adapter)).attachToRecyclerView(recyclerView);
    }
}
