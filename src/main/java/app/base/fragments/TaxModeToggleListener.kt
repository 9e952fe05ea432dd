/*
 * Passes each checked-state change of the button to the fragment's onTaxModeToggled handler.
 */
package app.base.fragments

import android.widget.CompoundButton

class TaxModeToggleListener(private val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.onTaxModeToggled(isChecked)
    }
}
