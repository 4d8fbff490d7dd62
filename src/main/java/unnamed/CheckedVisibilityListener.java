/*
 * Check-box listener that changes the visibility of one view, according to the type code given to
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/** Type 1: a checked box hides the view, an unchecked one shows it. */
public final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private final int type;
    private final View view;

    public CheckedVisibilityListener(int type, View view) {
        this.type = type;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (type) {
            case 1:
                // GONE also frees the view's space in the layout. For any other type, the change
                // does nothing.
                view.setVisibility(checked ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
