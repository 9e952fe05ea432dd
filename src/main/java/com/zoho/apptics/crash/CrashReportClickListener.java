/*
 * Handles a crash dialog button click exactly like a cancel: reports the popup dismissed to the
 * consent handler, then logs. The button index is ignored.
 */
package com.zoho.apptics.crash;

import android.content.DialogInterface;

import com.zoho.apptics.DebugLogger;

public final class CrashReportClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DebugLogger logger;
        AppticsCrashTracker.INSTANCE.getConsentHandler().onPopupDismissed();
        logger = DebugLogger.INSTANCE;
        DebugLogger.log(logger);
    }
}
