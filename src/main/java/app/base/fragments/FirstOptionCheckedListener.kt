/*
 * Forwards each change of a switch's checked state to the tax settings fragment's first-option
 * setter.
 */
package app.base.fragments

import android.widget.CompoundButton

class FirstOptionCheckedListener(val fragment: TaxSettingsFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.setFirstOptionChecked(isChecked)
    }
}
