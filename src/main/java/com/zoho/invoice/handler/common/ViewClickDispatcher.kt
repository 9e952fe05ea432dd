/*
 * Type 0 passes the clicked view to the WhatsApp sheet's share-type handler. Type 1 opens a list
 * filter bottom sheet on the line item screen's child fragment manager. Every other type asks the
 * attachment screen's listener to reorder items from its current position.
 */
package com.zoho.invoice.handler.common

import android.view.View
import androidx.fragment.app.Fragment
import app.common.MultipleAttachmentFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet

/**
 * Click listener shared by several fragments. The action type tells which
 * fragment [target] is and what it does on click.
 */
class ViewClickDispatcher(
        private val actionType: Int,
        private val target: Fragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            TYPE_WHATSAPP_SHARE_TYPE -> (target as WhatsAppBottomSheetFragment).onShareTypeClick(view)
            TYPE_LINE_ITEM_FILTER -> {
                val fragment = target as AddLineItemFragment
                ListFilterBottomSheet().show(fragment.childFragmentManager, "common_spinner_bottomsheet")
            }
            else -> (target as MultipleAttachmentFragment).let { it.attachmentListener?.reorderItems(it.currentPosition) }
        }
    }

    companion object {
        private const val TYPE_WHATSAPP_SHARE_TYPE = 0
        private const val TYPE_LINE_ITEM_FILTER = 1
    }
}
