/*
 * Shows the form's top row while the switch is checked and sets it to GONE, removing it from the
 * layout, when unchecked.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.CompoundButton

class VisibilityToggleListener(
    val fragment: ContactCreateFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.formFieldsBinding?.topRow?.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
