/*
 * Checkbox listener that swaps two layouts of the tax form on each check change; nothing changes
 * while the binding or taxBasicDetails is null.
 */
package app.tax.settings

import android.view.View
import android.widget.CompoundButton

class ToggleViewsListener(val owner: CreateTaxFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Checking hides taxExemptLayout and shows attachmentLayout; unchecking does the reverse,
        // so exactly one of the two is visible after each change.
        owner.binding?.taxBasicDetails?.taxExemptLayout?.visibility =
            if (isChecked) {
                View.GONE
            } else {
                View.VISIBLE
            }
        owner.binding?.taxBasicDetails?.attachmentLayout?.visibility = if (isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
