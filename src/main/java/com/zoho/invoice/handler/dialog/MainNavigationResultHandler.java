/*
 * Decides whether a main navigation result may proceed, blocking two specific result codes.
 */
package com.zoho.invoice.handler.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.handler.common.ErrorDialogHandler;
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;

@StabilityInferred(parameters = 1)
public final class MainNavigationResultHandler {
    /**
     * Returns true for every code except 6018 and 6041. For those two it shows an error dialog
     * through ErrorDialogHandler and returns false. For example, code 6018 shows the dialog and
     * returns false, while 200 returns true without a dialog.
     */
    public static final boolean handleResult(MainNavigationActivity activity, int code, String errorMessage) {
        boolean proceed = false;
        if (code != 6018) {
            if (code != 6041) {
                proceed = true;
            }
        }
        if (!proceed) {
            ErrorDialogHandler.INSTANCE.showErrorWithDefaults(activity, code, errorMessage, null, null);
        }
        return proceed;
    }
}
