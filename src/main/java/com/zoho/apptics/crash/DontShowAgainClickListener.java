/*
 * On click, stores "dontShowPopupAgain" as true in the crash tracker's preferences, then logs.
 * apply() writes to disk asynchronously, and the dialog is not closed here.
 */
package com.zoho.apptics.crash;

import android.content.DialogInterface;

import com.zoho.apptics.DebugLogger;

public final class DontShowAgainClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DebugLogger logger;
        AppticsCrashTracker.INSTANCE.getPreferences().edit().putBoolean("dontShowPopupAgain", true).apply();
        logger = DebugLogger.INSTANCE;
        DebugLogger.log(logger);
    }
}
