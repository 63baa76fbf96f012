/*
 * Opens the collection, settings or about screen from the main toolbar menu. It starts an explicit
 * Intent for the activity that matches the clicked item's id. Any other id falls through the
 * switch and does nothing.
 */
package app.core.listener;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zalbevia.android.UI.AboutActivity;
import com.zalbevia.android.UI.CollectionActivity;
import com.zalbevia.android.UI.MainActivity;
import com.zalbevia.android.UI.SettingActivity;
import com.qb.ad.sdk.R;

public class MainMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final MainActivity activity;

    public MainMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.item_collection:
                intent = new Intent();
                intent.setClass(activity, CollectionActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.item_setting:
                intent = new Intent();
                intent.setClass(activity, SettingActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.item_about:
                intent = new Intent();
                intent.setClass(activity, AboutActivity.class);
                activity.startActivity(intent);
                break;
        }
        // Returns false even when an item was handled, so every click is reported as not consumed.
        return false;
    }
}
