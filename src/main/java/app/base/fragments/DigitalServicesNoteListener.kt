/*
 * Switches the items block's note between disable and enable wording as the switch toggles, and
 * does nothing while the fragment's binding is null.
 */
package app.base.fragments

import android.widget.CompoundButton

class DigitalServicesNoteListener(val fragment: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.binding?.itemsBlock?.labelOne?.text = fragment.getString(
            if (isChecked) com.zoho.zsm.R.string.zb_digital_services_disable_note
            else com.zoho.zsm.R.string.zb_digital_services_enable_note
        )
    }
}
