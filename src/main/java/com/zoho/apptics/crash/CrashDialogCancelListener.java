/*
 * When the crash dialog is cancelled, tells the crash tracker's consent handler the popup was
 * dismissed, then writes a debug log entry.
 */
package com.zoho.apptics.crash;

import android.content.DialogInterface;

import com.zoho.apptics.DebugLogger;

public final class CrashDialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        AppticsCrashTracker.INSTANCE.getConsentHandler().onPopupDismissed();
        DebugLogger logger = DebugLogger.INSTANCE;
        DebugLogger.log(logger);
    }
}
