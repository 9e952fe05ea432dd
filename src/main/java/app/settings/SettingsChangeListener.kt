/*
 * Applies edits from the four text preferences of InvoiceSettingsFragment. Each new string is
 * written into that fragment's transactionSettings and set as the matching preference's summary
 * and text. Keys other than the four handled here are ignored.
 */
package app.settings

import androidx.preference.Preference

class SettingsChangeListener(val settingsFragment: InvoiceSettingsFragment) : Preference.OnPreferenceChangeListener {
    // Values are copied into the settings object and shown on the preference; the preference itself is not persisted.
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (preference.key) {
            "prefix" -> {
                // The unchecked cast assumes each of these keys belongs to a text preference
                // delivering a String. Any other value type throws.
                val prefix = newValue as String
                // If transactionSettings is still null because nothing has loaded yet, the edit
                // shows on screen but is not stored.
                settingsFragment.transactionSettings?.prefix_string = prefix
                settingsFragment.prefixPref?.summary = prefix
                settingsFragment.prefixPref?.text = prefix
            }
            "notes" -> {
                val notes = newValue as String
                settingsFragment.transactionSettings?.notes = notes
                settingsFragment.notesPref?.summary = notes
                settingsFragment.notesPref?.text = notes
            }
            "terms" -> {
                val terms = newValue as String
                settingsFragment.transactionSettings?.terms = terms
                settingsFragment.termsPref?.summary = terms
                settingsFragment.termsPref?.text = terms
            }
            "next_number" -> {
                val nextNumber = newValue as String
                settingsFragment.transactionSettings?.next_number = nextNumber
                settingsFragment.nextNumberPref?.summary = nextNumber
                settingsFragment.nextNumberPref?.text = nextNumber
            }
        }
        // Returning false stops the framework from applying the value itself, which is why the
        // text is set explicitly in each branch.
        return false
    }
}
