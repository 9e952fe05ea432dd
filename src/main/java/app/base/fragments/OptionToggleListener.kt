/*
 * Passes each toggle's new checked state to the fragment's updateExemptionVisibility.
 */
package app.base.fragments

import android.widget.CompoundButton

class OptionToggleListener(val fragment: TaxSettingsFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.updateExemptionVisibility(isChecked)
    }
}
