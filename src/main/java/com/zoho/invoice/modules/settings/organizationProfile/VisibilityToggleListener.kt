/*
 * Shows the remit-to address section while the toggle is checked, and removes it from the layout,
 * not just hides it, when unchecked.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import android.view.View
import android.widget.CompoundButton

class VisibilityToggleListener(private val fragment: OrganizationProfileFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding?.orgAddress?.remitToAddress?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
