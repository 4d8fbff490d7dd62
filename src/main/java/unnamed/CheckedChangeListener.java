/*
 * Check-box listener that acts according to the type code given to it.
 */
package unnamed;

import android.widget.CompoundButton;

/** Type 1: stores the box's state under DefaultCustom. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final int type;

    public CheckedChangeListener(int type) {
        this.type = type;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (type) {
            case 1:
                // Stores the state as the string "true" or "false", not as a boolean. For any
                // other type, the change is ignored.
                Prefs.getStorage().putString("DefaultCustom", String.valueOf(checked));
                break;
        }
    }
}
