/*
 * Checkbox listener that hides the owning fragment's layoutFive while checked and shows it again
 * when unchecked; nothing changes if the binding is null.
 */
package app.tax.settings

import android.view.View
import android.widget.CompoundButton

class HideOnCheckListener(val owner: CreateTaxFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        owner.binding?.taxBasicDetails?.layoutFive?.visibility = if (isChecked) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
