/*
 * Click listener that cancels its dialog, whichever button index is passed.
 */
package com.zoho.invoice.util;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
