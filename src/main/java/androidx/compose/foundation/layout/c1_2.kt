/*
 * Acts as a one-argument callback whose behaviour depends on kind. Kind 0 passes a vector and a
 * placement scope to e. Any other kind reads the argument as an action string for a payment
 * details fragment. An action either calls a fragment method, opens a confirmation dialog for
 * deleting a refund, requests available stamps and shows loading, or shows the approval history.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.Placeable
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsRefundDialogListener
import com.zoho.invoice.modules.transactions.common.details.ApprovalHistoryView
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

// Kind 0 places flow layout items; every other kind handles actions sent from the payment details screen.
class c1_2(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The return type is non-null Any even though the interface allows null, so e must also return
     * a non-null value.
     */
    override fun invoke(p1: Any?): Any {
        if (kind == 0) {
            return e(
                target as MutableVector<*>,
                p1 as Placeable.PlacementScope
            )
        }

        // Any kind other than 0 needs a PaymentsDetailsFragment target; otherwise this cast
        // throws.
        val paymentsDetailsFragment = target as PaymentsDetailsFragment
        // The lazy is only read through .value inside the refund branches, so the other actions
        // never initialize the view model.
        val viewModel = paymentsDetailsFragment.viewModelLazy

        // A null or unmatched string matches no branch, and nothing happens.
        when (p1 as String?) {
            "refresh_details" -> paymentsDetailsFragment.refreshDetails()
            "edit_refund" -> paymentsDetailsFragment.editRefund(viewModel.value.paymentId)
            "delete_refund" -> {
                // paymentId is read now and handed to the dialog listener, so the listener already
                // holds the id when the dialog is answered.
                val paymentId = viewModel.value.paymentId
                val activity = paymentsDetailsFragment.mActivity
                val decimalFormat = StringUtils.decimalFormat
                val message = paymentsDetailsFragment.getString(
                    R.string.common_delete_message,
                    StringUtils.formatEntityName(
                        paymentsDetailsFragment.getString(R.string.zb_invoice_creditNotes_Refund)
                    )
                )

                // The title is empty, and the message fills the common delete text with the
                // formatted refund entity name.
                DialogUtils.showAlertDialogWithResIds(
                    activity,
                    "",
                    message,
                    R.string.zohoinvoice_android_common_delete,
                    R.string.zohoinvoice_android_common_cancel,
                    PaymentsDetailsRefundDialogListener(paymentsDetailsFragment, paymentId),
                    null,
                    false,
                    384
                )
            }
            "available_stamps" -> {
                val presenter = paymentsDetailsFragment.mPresenter
                ApiRequestHelper.sendGetRequest(
                    presenter.mAPIRequestController,
                    119,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0
                )
                // Loading is shown right after the request is sent.
                presenter.mView?.showLoading(true, true)
            }
            "view_approval_history" -> {
                val activity = paymentsDetailsFragment.mActivity
                // paymentDetails is read from the presenter at click time, so the dialog shows
                // whatever details are loaded then.
                val paymentDetails = paymentsDetailsFragment.mPresenter.paymentDetails
                ApprovalHistoryView(activity, paymentDetails).show()
            }
            "open_template_picker" -> paymentsDetailsFragment.openTemplatePicker()
        }

        // Unit is returned for every action, including ones that match no branch.
        return Unit
    }
}
