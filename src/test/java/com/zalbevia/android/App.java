/*
 * Test helper that runs screens as the real app would. start resolves the launcher activity from
 * the manifest; open follows the last intent a screen sent. Both build the activity with
 * Robolectric and record its controller in CONTROLLERS. That record lets comeBack pause and resume
 * a screen, and lets closeAll destroy every screen after a test; each test class calls closeAll
 * from its @After method. The other helpers read the "User" preferences, the clipboard text and
 * the count of saved colours.
 */
package com.zalbevia.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.core.ColorDatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as the launcher does, and follows the screens it opens.
 */
public final class App {

    /**
     * Keyed by activity instance; LinkedHashMap keeps the opening order, which closeAll reverses.
     * The map is static, so it must be emptied after each test.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new LinkedHashMap<>();

    private App() {
    }

    /** The activity that the manifest's launcher intent resolves to, created, started and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start() {
        // setPackage limits resolution to this app's own launcher entry.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertNotNull("no launcher activity", info);
        // The unchecked cast takes the caller's type on trust; a wrong T fails with
        // ClassCastException at the caller's assignment.
        return (T) launch(info.activityInfo.name, launcher);
    }

    /** The screen that {@code from} started last, created from the intent it sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from) {
        // getNextStartedActivity takes the pending intent off Robolectric's record, so a second
        // open needs a second start; with none pending the assertion fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return (T) launch(intent.getComponent().getClassName(), intent);
    }

    /**
     * Destroys every screen this test opened, newest first, so that no AppCompat delegate of one
     * test outlives it (AppCompat recreates the live ones when the night mode changes).
     */
    public static void closeAll() {
        // The controllers are copied before reversing so the map is not changed while it is read;
        // destroying newest first follows the back stack.
        List<ActivityController<? extends Activity>> controllers = new ArrayList<>(CONTROLLERS.values());
        Collections.reverse(controllers);
        for (ActivityController<? extends Activity> controller : controllers) {
            controller.destroy();
        }
        CONTROLLERS.clear();
    }

    /** Pauses the screen and brings it back, as when the screen above it closes. */
    public static void comeBack(Activity activity) {
        // Only screens launched through this class are in the map. Idling the looper runs the work
        // posted on resume before the test checks the result.
        CONTROLLERS.get(activity).pause().resume();
        ShadowLooper.idleMainLooper();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE);
    }

    /** Clicks the toolbar's back arrow. */
    public static void back(Toolbar toolbar) {
        // Takes the first ImageButton child of the toolbar; with the up arrow enabled, that is the
        // navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no back arrow");
    }

    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Expects something to have been copied, since otherwise there is no primary clip to read.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The rows of the Color table that hold this hex. */
    public static long collected(String hex) {
        // Opens the database by the same name and version the screens use, and counts matching
        // rows with a bound argument.
        return DatabaseUtils.queryNumEntries(new ColorDatabaseHelper(RuntimeEnvironment.getApplication(),
                "MyColor.db", null, 1).getReadableDatabase(), "Color", "colorcode = ?", new String[]{hex});
    }

    private static Activity launch(String className, Intent intent) {
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(className).asSubclass(Activity.class), intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            ShadowLooper.idleMainLooper();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A class name from the manifest or an intent that cannot be loaded fails the test at
            // once.
            throw new AssertionError(e);
        }
    }
}
