/*
 * Confirms a dialog action by sending an API request through a presenter and then putting that
 * presenter's view into a loading state. Type 0 casts the fragment to ContactDetailsFragment and
 * sends a "submit" action for the current contact under the "vendors" path. Any other type casts
 * it to PaymentsDetailsFragment and sends an "approve" action for the payment entity, with the
 * path taken from the presenter's module.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.util.APIUtil

class ContactDetailsApproveListener(val fragment: BaseFragment, val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (this.action) {
            0 -> {
                val contactDetailsFragment = this.fragment as ContactDetailsFragment
                val contactDetailsPresenter = contactDetailsFragment.mContactDetailsPresenter
                ApiRequestHelper.sendRequest(contactDetailsPresenter.mAPIRequestController, 410, contactDetailsPresenter.contactId, "", null, null, "submit", null, "vendors", 344)
                val mView = contactDetailsPresenter.mView
                // The view may already be detached, so the progress bar is shown only when it is
                // non-null; the request is sent either way.
                if (mView != null) {
                    mView.showProgressBar(true, true)
                }
            }
            else -> {
                val paymentsDetailsFragment = this.fragment as PaymentsDetailsFragment
                val paymentDetailsPresenter = paymentsDetailsFragment.mPresenter
                ApiRequestHelper.sendRequest(paymentDetailsPresenter.mAPIRequestController, 407, paymentDetailsPresenter.entityId, "", null, null, "approve", null, APIUtil.getApiPathForModule(paymentDetailsPresenter.module), 344)
                val mView2 = paymentDetailsPresenter.mView
                if (mView2 != null) {
                    mView2.setLoadingState(true, true)
                }
            }
        }
    }
}
