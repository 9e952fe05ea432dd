/*
 * Focuses the owner's autocomplete field, then shows its drop-down list. Any Exception thrown
 * there is caught and passed to AppticsNonFatals only when the app delegate exists and enables
 * non-fatal reporting.
 */
package com.zoho.invoice.handler.common

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate

class AutoCompleteDropDownRunnable(val owner: AutocompleteField) : Runnable {
    override fun run() {
        try {
            owner.mAutoComplete.requestFocus()
            owner.mAutoComplete.showDropDown()
        } catch (throwable: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isNonFatalReportingEnabled) {
                AppticsNonFatals.a(throwable, null)
            }
        }
    }
}
