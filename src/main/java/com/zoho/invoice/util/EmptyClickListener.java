/*
 * Dialog click listener whose onClick does nothing with the dialog or the button.
 */
package com.zoho.invoice.util;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
