package app.detail

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

/** Reports a failure that the screen recovers from, when the user allows diagnostics. */
internal fun Throwable.nonFatal() {
    if (BaseAppDelegate.getInstance()?.isDiagnosticsPermitted == true) {
        AppticsNonFatals.recordNonFatal(this)
    }
}
