package com.zoho.invoice.model.inventory.adapter

import android.view.View
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.util.DialogUtils

/**
 * Click on a details row; kind 1 is the notes button of a contact's other details, which shows the
 * contact's notes in full.
 */
class InventoryItemClickListener(private val fragment: ContactOtherDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 1) {
            val notes = fragment.mPresenter.contactDetails?.notes
            if (!notes.isNullOrEmpty()) DialogUtils.showMessageDialog(fragment.requireContext(), notes)
        }
    }
}
