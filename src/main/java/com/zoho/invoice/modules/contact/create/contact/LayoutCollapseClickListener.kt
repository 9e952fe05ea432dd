/*
 * Click listener that ignores the clicked view and calls toggleLayout with its stored layout and
 * false.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import android.widget.LinearLayout

class LayoutCollapseClickListener(val owner: ContactCreateFragment, val view: LinearLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.toggleLayout(view, false)
    }
}
