/*
 * Closes the dialog on any button press; the pressed button's index is ignored.
 */
package app.listeners2;

import android.content.DialogInterface;

public final class DismissOnlyDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
