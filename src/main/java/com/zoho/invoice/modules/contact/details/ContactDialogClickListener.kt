/*
 * Handles a dialog button in one of two roles chosen by type. Type 0 sends a request about the
 * contact's first tax document. Any other type opens the vendors details screen for the contact
 * held by the transaction presenter.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import app.navigation.ModuleNavigator

class ContactDialogClickListener(val fragment: BaseFragment, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (this.type) {
            0 -> {
                val contactOtherDetailsFragment = this.fragment as ContactOtherDetailsFragment
                val presenter = contactOtherDetailsFragment.mPresenter
                // Only the first tax document is used. A null contact or null list skips the
                // request, while an existing but empty list makes get(0) throw
                // IndexOutOfBoundsException.
                val attachmentDetails = presenter.contactDetails?.taxDocuments?.get(0)
                if (attachmentDetails != null) {
                    // A missing contact id falls back to an empty string, and the document id is
                    // passed as the action argument.
                    val id = presenter.contactDetails?.contact_id ?: ""
                    val documentId = attachmentDetails.documentID
                    ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 79, id, action = documentId)
                    val mView = presenter.mView
                    if (mView != null) {
                        mView.setCommentsEnabled(true)
                    }
                }
            }
            else -> {
                val baseTransactionsFragment = this.fragment as BaseTransactionsFragment
                val bundle = Bundle()
                val s = baseTransactionsFragment.presenter.contactDetails
                bundle.putString("entity_id", s?.contact_id)
                // The contact id goes into the bundle as entity_id, so the vendors details screen
                // opens that contact.
                ModuleNavigator.openDetailsModuleWithDefaults(baseTransactionsFragment, "vendors", bundle, 23, null, 16)
            }
        }
    }
}
