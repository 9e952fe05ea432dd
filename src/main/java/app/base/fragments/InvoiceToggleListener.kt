/*
 * Forwards the new checked state of the button unchanged to onTaxOptionToggled on the fragment.
 */
package app.base.fragments

import android.widget.CompoundButton

class InvoiceToggleListener(private val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.onTaxOptionToggled(isChecked)
    }
}
