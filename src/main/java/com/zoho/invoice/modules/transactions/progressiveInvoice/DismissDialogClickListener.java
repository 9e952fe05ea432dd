/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
