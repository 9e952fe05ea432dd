/*
 * Sends one of two requests when a dialog button is pressed, then puts the matching view into a
 * loading state. Type 0 needs a ContactDetailsFragment and any other type a
 * PaymentsDetailsFragment; a wrong pairing makes the cast throw ClassCastException.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.util.APIUtil

class ContactDetailsDialogListener(val fragment: BaseFragment, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (this.type) {
            0 -> {
                val contactDetailsFragment = this.fragment as ContactDetailsFragment
                val contactDetailsPresenter = contactDetailsFragment.mContactDetailsPresenter
                val hashMap = HashMap<String, String?>()
                hashMap["entity_id"] = contactDetailsPresenter.contactId
                // Unlike ContactDetailsConfirmListener, which reads the entity from the presenter,
                // this branch fixes the entity to "vendors", while the request code and "contacts"
                // module stay the same.
                hashMap["entity"] = "vendors"
                ApiRequestHelper.sendRequest(contactDetailsPresenter.mAPIRequestController, 420, contactDetailsPresenter.contactId, "", dataHash = hashMap, module = "contacts")
                val mView = contactDetailsPresenter.mView
                if (mView != null) {
                    mView.showProgressBar(true, true)
                }
            }
            else -> {
                val paymentsDetailsFragment = this.fragment as PaymentsDetailsFragment
                val paymentDetailsPresenter = paymentsDetailsFragment.mPresenter
                // The payment branch passes no action and no body, so the entity id and the
                // module's API path alone identify the target.
                ApiRequestHelper.sendRequest(paymentDetailsPresenter.mAPIRequestController, 435, paymentDetailsPresenter.entityId, "", null, null, null, null, APIUtil.getApiPathForModule(paymentDetailsPresenter.module), 376)
                val mView2 = paymentDetailsPresenter.mView
                if (mView2 != null) {
                    mView2.setLoadingState(true, true)
                }
            }
        }
    }
}
