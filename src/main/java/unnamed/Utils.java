/*
 * Holds two small helpers, an emptiness check for strings and a short toast, that the listeners
 * and screens share.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class Utils {
    public static boolean isNotEmpty(String text) {
        // Null and "" both count as empty. Whitespace does not.
        return text != null && !text.isEmpty();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
