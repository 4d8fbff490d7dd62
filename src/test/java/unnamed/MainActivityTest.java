package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.Menu;

import com.v2ray.ang.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Also the app's start: prints what the main screen shows. */
    @Test
    public void startsWithTimeLeftAndNineDrawerItems() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String timeLeft = activity.getBinding().timeLeftText.getText().toString();
        System.out.println(activity.getTitle() + "\nTime left: " + timeLeft + "\nButton: " + activity.getBinding().addTimeButton.getText() + "\nDrawer:");
        Menu menu = activity.getBinding().navView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  " + menu.getItem(i).getTitle());
        }
        assertEquals("01:00:00", timeLeft);
        assertEquals(9, menu.size());
    }
}
