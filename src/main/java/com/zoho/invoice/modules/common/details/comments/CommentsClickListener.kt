/*
 * Routes one view click to one of five targets chosen by the integer type: posting a comment from
 * the comments screen, calling a contact person, showing an e-invoicing warning, resetting a
 * customer selection, or clearing a text field. The target is cast to the class its type expects,
 * so a mismatched pair throws a ClassCastException on click.
 */
package com.zoho.invoice.modules.common.details.comments

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import app.ixvilix.PauseConfigurationBottomSheet
import app.tax.TaxRegistrationUtils

import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.zsm.R

// Shared click handler; `type` selects which kind of target the click is dispatched to
class CommentsClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as ZBCommentsFragment).apply {
                    val text = commentsFragment?.getEditorText()
                    // Nothing is posted when the editor text is empty or null, and the input is
                    // cleared only after addComment has read it.
                    if (!TextUtils.isEmpty(text)) {
                        commentsFragment?.addComment(commentInput?.text.toString(), text.toString())
                        commentInput?.setText("")
                        hideKeyboard()
                    }
                }
            }
            1 -> {
                (target as ContactOtherDetailsFragment).callContactPerson(v as TextView)
            }
            2 -> {
                (target as BaseTransactionsFragment).apply {
                    val einvoiceTxnTypeName = TaxRegistrationUtils.getTransactionTypeName(mActivity, presenter.module, presenter.entityType)
                    lazyBinding?.warningDesc?.text = getString(R.string.zohoinvoice_android_einvoicing_number_warning, einvoiceTxnTypeName)
                }
                // The clicked view hides itself once the warning is set, and a null view throws
                // here.
                v!!.visibility = View.GONE
            }
            3 -> {
                (target as PayViaICICIActivity).apply {
                    resetCustomerSelection()
                }
            }
            else -> {
                (target as PauseConfigurationBottomSheet).binding?.valueTextView?.setText("")
            }
        }
    }
}
