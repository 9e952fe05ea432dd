/*
 * A dialog click listener whose only action is to log a "Cancel" analytics event under the
 * Invalid_CLient_Banner label. It ignores the dialog and the button index.
 */
package com.zoho.invoice.handler.common;

import android.content.DialogInterface;

import com.zoho.finance.util.AnalyticsTracker;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AnalyticsTracker.trackEvent("Cancel", "Invalid_CLient_Banner");
    }
}
