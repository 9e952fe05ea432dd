/*
 * Shows the detail block's first row while checked, hides it as GONE when unchecked, and does
 * nothing without a binding.
 */
package app.base.fragments

import android.view.View
import android.widget.CompoundButton

class DigitalServicesVisibilityListener(val fragment: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.binding?.detailBlock?.rowOne?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
