/*
 * Shows the summary block's expandable layout when checked and hides it with GONE otherwise; a
 * null binding part skips it.
 */
package app.base.fragments

import android.view.View
import android.widget.CompoundButton

class FieldVisibilityListener(private val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.binding?.summaryBlock?.expandableLayout?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
