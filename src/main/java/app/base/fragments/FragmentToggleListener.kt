/*
 * Forwards every checked-state change to the fragment's updateRegistrationVisibility, passing the
 * new state.
 */
package app.base.fragments

import android.widget.CompoundButton

class FragmentToggleListener(val fragment: TaxSettingsFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.updateRegistrationVisibility(isChecked)
    }

}
