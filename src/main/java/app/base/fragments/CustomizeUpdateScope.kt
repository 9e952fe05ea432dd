/*
 * Shows the detail block's first row when checked and hides it with GONE otherwise; a null binding
 * or block makes it a no-op.
 */
package app.base.fragments

import android.view.View
import android.widget.CompoundButton

class CustomizeUpdateScope(private val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.binding?.detailBlock?.rowOne?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
