/*
 * On click, asks the contact form to toggle the given layout, passing true as the second argument.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.LinearLayout

class LayoutToggleClickListener(private val fragment: ContactCreateFragment,
                                private val layout: LinearLayout): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.toggleLayout(layout, true)
    }
}
