/*
 * On a long press, stores the hex code currently shown by RGBActivity in its "Color" table, using
 * it as both colorcode and text, unless a row with that colorcode already exists, and shows a
 * short toast for either outcome.
 */
package app.core.listener;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.zalbevia.android.UI.RGBActivity;
import com.qb.ad.sdk.R;

public class RgbSaveListener implements View.OnLongClickListener {

    public final RGBActivity activity;

    public RgbSaveListener(RGBActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onLongClick(View view) {
		Toast toast;
		String code = activity.hexText.getText().toString();
		Cursor c = activity.database.query("Color", new String[]{"colorcode"}, "colorcode = ?", new String[]{code}, null, null, null);
		int count = c.getCount();
		c.close();
		if (count == 0) {

			activity.values.put("colorcode", code);
			activity.values.put("text", code);
			activity.database.insert("Color", null, activity.values);
			// values is the activity's shared ContentValues, so it is cleared after the insert and
			// the next save starts empty.
			activity.values.clear();
			toast = Toast.makeText(activity, new StringBuilder(code)
								   .append(activity.getResources().getString(R.string.collection_text))
								   .toString(), Toast.LENGTH_SHORT);

		} else
			toast = Toast.makeText(activity, activity.getResources().getString(R.string.collection_haved), Toast.LENGTH_SHORT);
		toast.show();
		// Returning true marks the long click as handled, which also makes the view play its
		// long-press haptic feedback; false does neither.
		return activity.vibrationEnabled;
	}

}
