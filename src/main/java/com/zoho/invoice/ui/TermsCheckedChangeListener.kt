package com.zoho.invoice.ui

import android.widget.CompoundButton

/** The scan preference screen's terms box: the enable button waits for the terms to be accepted (as the autoscan sheet's does). */
class TermsCheckedChangeListener(private val activity: ScanPreferenceActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.enableButton.isEnabled = isChecked
    }
}
