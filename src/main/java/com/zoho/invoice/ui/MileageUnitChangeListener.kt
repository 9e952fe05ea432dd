/*
 * Applies a new mileage unit choice. The fragment's expense settings store the value, and the unit
 * preference shows the matching entry label as its summary.
 */
package com.zoho.invoice.ui

import androidx.preference.Preference

class MileageUnitChangeListener(private val fragment: ExpensePreferenceFragment) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val expenseSettings = fragment.expenseSettings
        if (expenseSettings != null) {
            expenseSettings.setMileageUnit(newValue as String?)
        }
        val unitPreference = fragment.unitPreference
        if (unitPreference != null) {
            // findIndexOfValue gives the value's position among the entry values, and that
            // position selects the label.
            val index = unitPreference.findIndexOfValue(newValue as String?)
            val entries = fragment.unitPreference?.entries
            unitPreference.setSummary(if (entries != null) entries[index] else null)
        }
        return true
    }
}
