/*
 * Forwards each change of a switch's checked state to the tax settings fragment's second-option
 * setter.
 */
package app.base.fragments

import android.widget.CompoundButton

class SecondOptionCheckedListener(val fragment: TaxSettingsFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.setSecondOptionChecked(isChecked)
    }
}
