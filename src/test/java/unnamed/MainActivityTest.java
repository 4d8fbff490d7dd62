/*
 * Tests the main screen through Robolectric and the Screen helpers. It covers the starting label
 * and drawer, the backup, help, exit and screen-opening drawer items, and the size and padding
 * behaviour of NoPaddingInsetDrawable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Screen.dialog;
import static unnamed.Screen.select;
import static unnamed.Screen.text;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.v2ray.ang.ui.MainActivity;
import com.v2ray.ang.ui.ServerStatusVIew;
import com.v2ray.ang.ui.SettingsActivity;
import com.v2ray.ang.util.MainActivityWifi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Also the app's start: prints what the main screen shows. */
    @Test
    public void startsWithTimeLeftAndNineDrawerItems() {
        // No TimeLeft is stored yet, so the label uses the one-hour default, 3600000 ms, which
        // formats as 01:00:00.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String timeLeft = activity.getBinding().timeLeftText.getText().toString();
        // Prints the title, label, button text and drawer titles, so a run of this test shows the
        // screen's content.
        System.out.println(activity.getTitle() + "\nTime left: " + timeLeft + "\nButton: " + activity.getBinding().addTimeButton.getText() + "\nDrawer:");
        Menu menu = activity.getBinding().navView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  " + menu.getItem(i).getTitle());
        }
        assertEquals("01:00:00", timeLeft);
        assertEquals(9, menu.size());
    }

    @Test
    public void backupShowsTheStoredServerAndTweakAndHelpItsText() {
        MainActivity activity = Screen.start();
        // Opens a drawer dialog first, so the backup step can show that the earlier dialog gets
        // closed.
        select(activity, R.id.create_cfgb);
        // Stored after the screen starts, and still read, because showBackup reads the preferences
        // each time it runs.
        Prefs.getStorage().putString("OwnServer", "{\"Name\":\"my server\"}");
        Prefs.getStorage().putString("OwnTweak", "{\"Name\":\"my tweak\"}");
        select(activity, R.id.nav_backup);
        // The create_cfgb dialog must be closed when the backup item is picked.
        assertFalse(activity.myAlertDialog.isShowing());
        String backup = text(dialog(), android.R.id.message);
        assertTrue(backup, backup.contains("my server") && backup.contains("my tweak"));
        // Copy must put the exact message text on the clipboard. The idle lets the click run.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(backup, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        select(activity, R.id.nav_help);
        assertEquals(activity.getString(R.string.help_text), text(dialog(), android.R.id.message));
    }

    @Test
    public void serverStatusWifiAndSettingsOpenTheirScreens() {
        MainActivity activity = Screen.start();
        // Parallel arrays: the item, the screen and the title at index i belong together.
        int[] items = {R.id.nav_server_status, R.id.nav_WiFi, R.id.settings};
        Class<?>[] screens = {ServerStatusVIew.class, MainActivityWifi.class, SettingsActivity.class};
        String[] titles = {"Server Status", "WiFi", "Settings"};
        for (int i = 0; i < items.length; i++) {
            select(activity, items[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Builds the started screen from its intent, so its title comes from the manifest
            // label.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertEquals(titles[i], screen.getTitle().toString());
        }
    }

    @Test
    public void exitFinishesTheActivity() {
        MainActivity activity = Screen.start();
        select(activity, R.id.nav_exit);
        // Exit must finish the activity, not just close the drawer.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewWithNoPaddingInsetBackgroundKeepsItsPaddingAndHasNoMinimumSize() {
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        view.setPadding(1, 2, 3, 4);
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(5, 5);
        // The insets are 10 on each side, yet the test expects the view's own padding of 1 2 3 4
        // to stay.
        view.setBackground(new NoPaddingInsetDrawable(shape, 10, 10, 10, 10));
        assertEquals("1 2 3 4", view.getPaddingLeft() + " " + view.getPaddingTop() + " " + view.getPaddingRight() + " " + view.getPaddingBottom());
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Although the shape is 5 by 5 and has insets, the measured width and height must both be
        // 0.
        assertEquals(0, view.getMeasuredWidth() + view.getMeasuredHeight());
    }
}
