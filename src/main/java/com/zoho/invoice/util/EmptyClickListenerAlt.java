/*
 * Dialog click listener with an empty onClick, used by createDeleteAccountDialog for Cancel.
 */
package com.zoho.invoice.util;

import android.content.DialogInterface;

public final class EmptyClickListenerAlt implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
