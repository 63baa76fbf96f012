/*
 * Robolectric tests of the ARGB mixer and the collection screen, both reached from the main screen
 * through App. The mixer tests move the seek bars and check the numbers, the hex, the preview
 * colour, copying and saving. The collection test saves one colour, then checks its card, copying,
 * the swipe delete and the back arrow.
 */
package com.zalbevia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.qb.ad.sdk.R;
import com.zalbevia.android.UI.CollectionActivity;
import com.zalbevia.android.UI.MainActivity;
import com.zalbevia.android.UI.RGBActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 and 8: the ARGB mixer and the collection, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MixerAndCollectionTest {

    @After
    public void closeScreens() {
        App.closeAll();
    }

    static RGBActivity mixer(MainActivity main) {
        // The floating button starts the mixer, and App.open builds it from that intent.
        main.fab.performClick();
        return App.open(main);
    }

    static CollectionActivity collection(MainActivity main) {
        main.toolbar.getMenu().performIdentifierAction(R.id.item_collection, 0);
        return App.open(main);
    }

    /** A finger drawn across the item from its left edge to past the list's right edge. */
    static void swipe(RecyclerView list, View item) {
        long start = SystemClock.uptimeMillis();
        // Starts 10 pixels inside the item's left edge, at its vertical middle, so the touch lands
        // on the item.
        float x = item.getLeft() + 10, y = item.getTop() + item.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of a tenth of the list's width each, 10 ms apart, give ItemTouchHelper a
        // steady drag past its swipe threshold. On a 480-pixel list, for example, the finger ends
        // 480 pixels to the right of where it started.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE,
                    x + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP,
                x + list.getWidth(), y, 0));
        // A second of looper time lets the swipe animation end and the callback remove the row.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void mixerMovesCopiesAndSavesAColour() {
        RGBActivity rgb = mixer(App.start());
        // Start values are alpha 255, red 0, green 150 and blue 136, shown in hex as #FF009688.
        assertEquals("255,0,150,136", rgb.rgbText.getText().toString());
        assertEquals("#FF009688", rgb.hexText.getText().toString());
        assertEquals(150, rgb.greenBar.getProgress());

        rgb.redBar.setProgress(10);
        assertEquals("255,10,150,136", rgb.rgbText.getText().toString());
        // Red 10 appears as "0a" in the hex, padded to two digits.
        assertEquals("#FF0a9688", rgb.hexText.getText().toString());
        assertEquals(Color.parseColor("#FF0a9688"), ((ColorDrawable) rgb.colorPreview.getBackground()).getColor());

        // Tapping the hex copies it with a toast; tapping the numbers copies the comma-separated
        // list.
        rgb.hexText.performClick();
        assertEquals("#FF0a9688", App.clipboard());
        assertEquals("#FF0a9688 copied", ShadowToast.getTextOfLatestToast());
        rgb.rgbText.performClick();
        assertEquals("255,10,150,136", App.clipboard());

        rgb.colorPreview.performLongClick();
        // The toast is the hex followed by the collection_text string.
        assertEquals("#FF0a9688" + rgb.getString(R.string.collection_text), ShadowToast.getTextOfLatestToast());
        assertEquals(1, App.collected("#FF0a9688"));

        App.back(rgb.toolbar);
        // isFinishing shows that the back arrow finished the screen.
        assertTrue(rgb.isFinishing());
    }

    @Test
    public void everyChannelIsPaddedToTwoDigitsAndASecondSaveIsRefused() {
        RGBActivity rgb = mixer(App.start());
        rgb.alphaBar.setProgress(5);
        rgb.redBar.setProgress(10);
        rgb.greenBar.setProgress(15);
        rgb.blueBar.setProgress(0);
        assertEquals("5,10,15,0", rgb.rgbText.getText().toString());
        // Every channel is padded to two digits: alpha 5 becomes "05" and blue 0 becomes "00".
        assertEquals("#050a0f00", rgb.hexText.getText().toString());

        rgb.colorPreview.performLongClick();
        // The second long press on the same colour stores nothing new.
        rgb.colorPreview.performLongClick();
        assertEquals("Already in the collection", ShadowToast.getTextOfLatestToast());
        assertEquals(1, App.collected("#050a0f00"));
    }

    @Test
    public void collectionShowsTheSavedColourAndASwipeDeletesIt() {
        MainActivity main = App.start();
        // This first collection screen stays empty, since the screen loads its list only once, so
        // a new one is opened after saving.
        assertEquals(0, collection(main).recyclerView.getAdapter().getItemCount());

        mixer(main).colorPreview.performLongClick();
        CollectionActivity collection = collection(main);
        RecyclerView list = collection.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("#FF009688", ((TextView) card.findViewById(R.id.color_text)).getText().toString());
        // The card's background is the saved colour itself.
        assertEquals(Color.parseColor("#FF009688"), ((CardView) card).getCardBackgroundColor().getDefaultColor());

        card.performClick();
        assertEquals("#FF009688", App.clipboard());

        // The swipe removes both the card and the table row.
        swipe(list, card);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, App.collected("#FF009688"));

        App.back(collection.toolbar);
        assertTrue(collection.isFinishing());
    }
}
