/*
 * Cancels the clicked dialog on any button; the index argument is ignored.
 */
package com.zoho.invoice.util;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
