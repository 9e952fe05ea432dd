/*
 * Runnable that opens the drop-down list of an AutocompleteField's mAutoComplete view, so the call
 * can be posted to run later.
 */
package com.zoho.invoice.handler.common

import com.finance.attachments.ui.NonFatalReporter
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

class AutoCompleteShowRunnable(val autocompleteField: AutocompleteField) :
    Runnable {
    override fun run() {
        try {
            autocompleteField.mAutoComplete.showDropDown()
        } catch (except: Exception) {
            if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) {
                NonFatalReporter.record(AppticsNonFatals, except, "throwable", except, null)
            }
        }
    }
}
