/*
 * Shows the options container while the switch is checked and sets it to GONE otherwise; nothing
 * happens once the fragment's binding is null.
 */
package app.base.fragments

import android.view.View
import android.widget.CompoundButton

class VisibilityToggleListener(val fragment: TaxSettingsFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding?.includeOne?.optionsLayout?.container?.visibility =
            if (isChecked) View.VISIBLE else View.GONE
    }
}
