/*
 * Passes each checked-state change straight to the fragment's onTaxOptionToggled handler.
 */
package app.base.fragments

import android.widget.CompoundButton

class EstimateToggleListener(private val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.onTaxOptionToggled(isChecked)
    }
}
