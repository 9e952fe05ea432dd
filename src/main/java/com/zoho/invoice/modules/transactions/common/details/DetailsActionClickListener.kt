/*
 * One click listener serves several screens: kind picks the action and also fixes the type of
 * owner, since each branch casts owner differently, so a mismatched pair throws ClassCastException
 * at click time.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.ui.EwayBillDeactivateCancelListener
import com.zoho.invoice.ui.EwayBillDeactivateClickListener
import com.zoho.invoice.ui.EwayBillsSettingsActivity
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.zsm.R
import modules.product.create.CreatePlanActivity
import refund.ui.CreateRefundFragment
import refund.RefundDateSelectedListener

internal class DetailsActionClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (owner as OtherDetailsFragment).viewModel.handleAction("push_to_irp", "")
            }
            // Kind 1 shows a message dialog first; the two listeners passed in handle its confirm
            // and cancel buttons.
            1 -> {
                val activity = owner as EwayBillsSettingsActivity
                AlertDialogFactory.createMessageDialog(activity, activity.getString(R.string.bankbiz_disconnect_ewaybill_msg), R.string.bankbiz_disconnect_text, EwayBillDeactivateClickListener(activity), EwayBillDeactivateCancelListener()).show()
            }
            // The callback is stored on the shared DatePickerHelper after the picker opens,
            // replacing any earlier callback.
            2 -> {
                val binding = (owner as CreateRefundFragment).refundDate
                DatePickerHelper.showDatePicker(binding?.dateText, owner.mActivity)
                DatePickerHelper.callback = RefundDateSelectedListener(owner)
            }
            else -> {
                com.zoho.invoice.util.DialogUtils.showMessageDialog(owner as CreatePlanActivity, owner.getString(R.string.zsm_android_plan_code_help_text))
            }
        }
    }
}
