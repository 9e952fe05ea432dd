/*
 * Handles actions on comment rows in ContactHistoryBottomSheetFragment. Each handler reads the
 * comment id from the clicked view's tag and gets a copy of that comment through
 * copyCommentDetails. Viewing details opens the transaction's details screen through the
 * fragment's resultLauncher, so ActivityResultHandler can refresh the parent if changes were made.
 * Showing details sends an event with the entity id to the parent fragment's ItemDetailsViewModel.
 * Delete and retry do nothing.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsActivity
import app.comment.CommentViewHolder
import dialog.BundleKeys
import paymentviewmodel.ItemDetailsViewModel

class CommentAdapterCallback(val adapter: CommentsAdapter) : CommentViewHolder.CommentActionListener {

    override fun onViewDetailsClick(view: View) {
        val listener = adapter.mListener
        val commentId = view.tag.toString()
        val fragment = listener.fragment
        // If no comment has this id, the copy is empty and entity_id is null, so nothing is
        // launched.
        val details = ContactHistoryBottomSheetFragment.copyCommentDetails(fragment, commentId)
        val entityId = details.entity_id
        if (entityId != null) {
            val transactionType = details.transaction_type
            if (transactionType != null) {
                val bundle = Bundle()
                val intent: Intent
                // Expenses open ExpenseDetailsActivity and pass the id under EXPENSE_ID. Every
                // other type opens DetailsActivity and passes it under "entity_id".
                if (transactionType == "expense") {
                    intent = Intent(fragment.mActivity, ExpenseDetailsActivity::class.java)
                    bundle.putString(BundleKeys.EXPENSE_ID, entityId)
                } else {
                    intent = Intent(fragment.mActivity, DetailsActivity::class.java)
                    bundle.putString("entity_id", entityId)
                }
                // Maps the transaction type to the entity key the details screen reads. For
                // example, "creditnote" becomes "credit_notes", and both "invoice" and
                // "bill_of_supply" become "invoices". Unlisted types, including "expense", get no
                // entity extra.
                if (transactionType != "invoice" && transactionType != "bill_of_supply") {
                    when (transactionType) {
                        "estimate" -> bundle.putString("entity", "estimates")
                        "retainer_invoice" -> bundle.putString("entity", "retainer_invoices")
                        "creditnote" -> bundle.putString("entity", "credit_notes")
                        "salesorder" -> bundle.putString("entity", "salesorder")
                        BundleKeys.DELIVERY_CHALLAN -> bundle.putString("entity", "delivery_challan")
                        "bill" -> bundle.putString("entity", "bills")
                        "purchaseorder" -> bundle.putString("entity", "purchase_order")
                        "recurring_invoice" -> bundle.putString("entity", "recurring_invoices")
                        "sales_receipt_permission" -> bundle.putString("entity", "sales_receipt")
                    }
                } else {
                    bundle.putString("entity", "invoices")
                }
                intent.putExtras(bundle)
                // Going through resultLauncher instead of startActivity lets the result handler
                // see is_changes_made when the screen closes.
                fragment.resultLauncher.launch(intent)
            }
        }
    }

    override fun onDeleteClick(view: View) {
    }

    override fun onRetryClick(view: View) {
    }

    override fun onShowDetailsClick(view: View) {
        val listener = adapter.mListener
        val commentId = view.tag.toString()
        val fragment = listener.fragment
        val details = ContactHistoryBottomSheetFragment.copyCommentDetails(fragment, commentId)
        fragment.parentFragment?.let {
            val viewModel: ItemDetailsViewModel by it.viewModels()
            // An empty string is sent when the comment has no entity id. Without a parent
            // fragment, nothing is dispatched.
            viewModel.dispatch("open_whatsapp_business_comments", details.entity_id ?: "")
        }
    }
}
