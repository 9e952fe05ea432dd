/*
 * Hands every toggle of the button, with its checked state, to the fragment's onTaxOptionToggled.
 */
package app.base.fragments

import android.widget.CompoundButton

class RetainerToggleListener(private val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.onTaxOptionToggled(isChecked)
    }
}
