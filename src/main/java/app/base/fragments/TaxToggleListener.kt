/*
 * Forwards the checked state unchanged to the fragment's onTaxOptionToggled each time it flips.
 */
package app.base.fragments

import android.widget.CompoundButton

class TaxToggleListener(private val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.onTaxOptionToggled(isChecked)
    }
}
