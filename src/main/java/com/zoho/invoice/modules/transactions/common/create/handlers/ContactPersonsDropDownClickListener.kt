/*
 * Click handler for the contact persons section of a dialog. On each click it finds the section's
 * value view and arrow inside dialogView, not the clicked view, and passes both to
 * FabAnimationUtil.toggleExpand with the owner sheet's context.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.ImageView
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R

class ContactPersonsDropDownClickListener(private val dialogView: View, private val owner: ContactDetailsSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        val contactPersonsView = dialogView.findViewById<View>(R.id.contact_persons_value)
        val dropDownArrow = dialogView.findViewById<ImageView>(R.id.contact_persons_drop_down_arrow)
        FabAnimationUtil.toggleExpand(contactPersonsView, dropDownArrow, owner.context)
    }
}
