package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.CompoundButton

/**
 * Shows the dependent layout only while the switch is checked.
 */
class ToggleVisibilityListener(val owner: ProjectPreferenceFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // GONE rather than INVISIBLE, so the hidden layout takes no space.
        owner.binding?.billUptoDateLayout?.root?.visibility = if (checked) View.VISIBLE else View.GONE
    }
}
