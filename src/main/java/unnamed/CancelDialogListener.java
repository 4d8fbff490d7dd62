/*
 * Dialog button listener that acts according to the type code given to it.
 */
package unnamed;

import android.content.DialogInterface;

/** Type 2: cancels the dialog. */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    private final int type;

    public CancelDialogListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For any type other than 2, the click does nothing.
        switch (type) {
            case 2:
                dialog.cancel();
                break;
        }
    }
}
