/*
 * Shows the toggle-section binding's optional section while the button is checked and sets it to
 * GONE while unchecked.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.CompoundButton

class CheckedVisibilityListener(private val fragment:ContactCreateFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.getToggleSectionBinding()?.optionalSection?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

}
