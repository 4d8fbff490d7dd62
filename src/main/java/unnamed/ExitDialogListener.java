/*
 * Dialog button listener that closes the dialog MainActivity is tracking, according to the type
 * code given to it.
 */
package unnamed;

import android.content.DialogInterface;

import com.v2ray.ang.ui.MainActivity;

/** Type 2: dismisses the activity's current dialog. */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final int type;

    public ExitDialogListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 2:
                // Dismisses activity.myAlertDialog, not the dialog that was clicked. This throws
                // NullPointerException if no dialog is tracked.
                activity.myAlertDialog.dismiss();
                break;
        }
    }
}
