package com.zoho.invoice.ui

import android.view.View
import android.widget.CompoundButton

/**
 * A period-end journal asks for its fiscal year; saveJournal reads the spinner only while it shows.
 */
class PeriodEndCheckListener(private val activity: CreateManualJournalsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.fiscalYearLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
