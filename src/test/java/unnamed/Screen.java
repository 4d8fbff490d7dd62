/*
 * A test starts an activity, opens a dialog by choosing a drawer item and taking the latest dialog
 * shown, then acts on it and reads its views back as strings. Helpers that act run the main looper
 * afterwards, except pick, which calls the dropdown's listener directly.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.v2ray.ang.ui.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the tests do as a user: start the app, pick from the drawer, read dialogs. */
final class Screen {
    static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and are attached.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks a drawer item from the open drawer, and checks that the drawer closes. */
    static void select(MainActivity activity, int id) {
        DrawerLayout drawer = activity.drawerLayout;
        // Opened without animation, so the menu item acts on a fully open drawer.
        drawer.openDrawer(GravityCompat.START, false);
        activity.getBinding().navView.getMenu().performIdentifierAction(id, 0);
        // Steps the closing animation for at most 200 frames of 16 ms, about 3.2 s of looper time.
        // computeScroll advances the drawer's scroller each frame, and the loop ends as soon as
        // the drawer is hidden.
        for (int i = 0; i < 200 && drawer.isDrawerVisible(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks item {@code position} of a dialog's dropdown, as a tap on it does. */
    static void pick(Dialog dialog, int id, String[] items, int position) {
        AutoCompleteTextView field = dialog.findViewById(id);
        // false sets the text without filtering, so no suggestion list opens.
        field.setText(items[position], false);
        // The listener gets a null parent and view, and the position as both position and id.
        field.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /** Taps a dialog button and lets its handler run. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 1 for each of the views that shows, 0 for each that doesn't. */
    static String shown(Dialog dialog, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            // INVISIBLE and GONE both give 0.
            shown.append(dialog.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return shown.toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
