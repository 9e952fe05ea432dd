/*
 * Dialog button listener that cancels the dialog whichever button was pressed.
 */
package modules.subscription.details;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
