/*
 * Click handler for the notes section. It finds the notes view and its arrow in dialogView on
 * every click, ignoring the clicked view, and passes them to FabAnimationUtil.toggleExpand with
 * the owner's context.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.ImageView
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R

class NotesDropDownClickListener(
    private val dialogView: View,
    private val owner: ContactDetailsSheet
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val notesView = dialogView.findViewById<View>(R.id.notes)
        val dropDownArrow = dialogView.findViewById<ImageView>(R.id.notes_drop_down_arrow)
        FabAnimationUtil.toggleExpand(notesView, dropDownArrow, owner.context)
    }
}
