/*
 * Makes the other-details binding's extra details layout visible while the button is checked and
 * GONE while unchecked; nothing changes while the binding is null.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.CompoundButton

class ToggleVisibilityListener(private val fragment: ContactCreateFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) fragment.getOtherDetailsBinding()?.extraDetailsLayout?.visibility = View.VISIBLE else fragment.getOtherDetailsBinding()?.extraDetailsLayout?.visibility = View.GONE
    }
}
