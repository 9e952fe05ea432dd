/*
 * Shows the items block's second layout when checked and hides it with GONE otherwise; a null
 * binding skips it.
 */
package app.base.fragments

import android.view.View
import android.widget.CompoundButton

class SectionVisibilityListener(private val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.binding?.itemsBlock?.layoutTwo?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
