/*
 * Cancels the dialog on any button press, because the button index is ignored.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int cause) {
        dialogInterface.cancel();
    }
}
