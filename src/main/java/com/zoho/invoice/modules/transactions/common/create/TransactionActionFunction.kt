/*
 * Runs a deferred action against its owner fragment's presenter: it asks for mark-as-sent
 * confirmation, fires a GET request and updates the owner's view, or shows a location list sheet.
 * Both branches return Unit.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.PresenterDismissClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import locationlist.LocationListBottomSheet
import app.stripe.setup.StripeSetupFragment

/**
 * Dispatches on actionType: 1 sends an SMS
 * notification from a details screen, and any other value starts Stripe location setup. The owner
 * must be the fragment type its branch casts to, or the cast throws.
 */
class TransactionActionFunction(private val owner: BaseFragment, private val actionType: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (actionType) {
            1 -> (owner as DetailsFragment).run {
                // A null details or status falls into the else branch and sends the request.
                when (mPresenter.details?.transactionStatus) {
                    // These statuses have to be marked as sent before the SMS notification goes out
                    "signed", "draft", "approved" -> {
                        // Confirmation goes through PresenterDismissClickListener, and cancel
                        // passes no listener.
                        DialogUtils.showAlertDialogWithResIds(
                            mActivity,
                            "",
                            getString(R.string.zb_mandatory_sent_for_notify_via_sms, mPresenter.details?.getModuleName(mActivity)),
                            R.string.zohoinvoice_android_estimate_menu_markassent,
                            R.string.zohoinvoice_android_common_cancel,
                            PresenterDismissClickListener(this),
                            null
                        )
                    }
                    else -> {
                        val presenter = mPresenter
                        // Uses the transaction id, or an empty string when there is none, and the
                        // module's API path.
                        presenter.mAPIRequestController.sendGETRequest(
                            447,
                            presenter.details?.transactionID ?: "",
                            "&notification_type=invoice_notification",
                            action = "sms",
                            module = APIUtil.getApiPathForModule(presenter.module)
                        )
                        // Buttons are updated straight after the request call returns.
                        presenter.mView?.updateButtons(true, true)
                    }
                }
                Unit
            }
            else -> {
                val fragment = owner as StripeSetupFragment
                val presenter = fragment.presenter
                // A null presenter or an unconfigured device both open the location list instead
                // of sending the request.
                if (presenter != null && presenter.isDeviceConfigured.value) {
                    // The view state is updated before the request goes out.
                    presenter.mView?.updateState(1, null)
                    presenter.mAPIRequestController.sendGETRequest(685, additionalParams = "&gateway_name=stripe")
                } else {
                    // The sheet is shown on the child fragment manager, so it belongs to the setup
                    // fragment.
                    LocationListBottomSheet().show(fragment.childFragmentManager, "StripeLocationBottomSheetFragment")
                }
                Unit
            }
        }
    }
}
