package com.zoho.invoice.ui

import androidx.activity.OnBackPressedCallback

/**
 * Back first closes the attachments overlay when it is open, else leaves the journal form.
 */
class JournalBackPressCallback(private val activity: CreateManualJournalsActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.overlayVisible) {
            activity.setOverlayVisible(false)
        } else {
            activity.finish()
        }
    }
}
