/*
 * Runs one of two click actions chosen by the type index, casting the untyped primary and
 * secondary arguments to the types that branch needs. Any non-zero index first checks the
 * fragment's entered value. A valid value is turned into a numeric value and a billing type
 * string, posted to the parent fragment manager under "progress_type_result", and the fragment is
 * dismissed. An invalid value leaves the fragment open and shows an OK dialog instead.
 */
package com.zoho.finance.module.task.creation.ui

import android.os.Bundle
import androidx.compose.foundation.text.input.internal.r2_2
import com.stripe.android.paymentsheet.ui.f0_2
import com.zoho.invoice.modules.transactions.progressiveInvoice.ConvertToProgressInvFragment
import com.zoho.invoice.modules.transactions.progressiveInvoice.DismissDialogClickListener
import com.zoho.invoice.modules.transactions.progressiveInvoice.ProgressiveInvoiceState
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

/**
 * Shared click callback: [typeIndex] 0 runs the reminder save callback and then hides the sheet,
 * any other value confirms the progressive billing selection of the fragment.
 */
class ListItemClickCallback(
    val typeIndex: Int,
    val primary: Any,
    val secondary: Any,
) : Function0<Unit> {
    /**
     * The casts use `as`, so primary and secondary must match the types the chosen branch expects,
     * or a ClassCastException is thrown.
     */
    override operator fun invoke() {
        when (typeIndex) {
            0 -> {
                val onSetReminderSaveClicked = primary as f0_2
                val onHideBottomSheet = secondary as r2_2
                onSetReminderSaveClicked.invoke()
                onHideBottomSheet.invoke()
            }
            else -> {
                val fragment = primary as ConvertToProgressInvFragment
                val value = secondary as ProgressiveInvoiceState
                val zero = 0.0
                val enteredValue = value.enteredValue
                val valueUnit = value.valueUnit
                if (!fragment.isInvalidValue(enteredValue, valueUnit)) {
                    // The flags are checked in order: billRemaining, then billCustomValue, then
                    // billItemLevel, and the first true flag wins. With none set, the type falls
                    // back to "entire". Only the custom branch carries a non-zero value; the
                    // others send 0.0.
                    val (progressValue, progressType) = when {
                        value.billRemaining -> {
                            val remaining = fragment.remainingAmount
                            // billing the remaining amount equal to the total is the entire amount
                            if (remaining != null && remaining.equals(fragment.totalAmount)) {
                                Pair(zero, "entire")
                            } else {
                                Pair(zero, "remaining")
                            }
                        }
                        value.billCustomValue -> {
                            // A unit equal to the localized percentage symbol gives "percentage";
                            // any other unit gives "amount". Both carry the entered text parsed by
                            // parseValue.
                            if (valueUnit == fragment.mActivity.getString(R.string.percentage_symbol)) {
                                Pair(ConvertToProgressInvFragment.parseValue(enteredValue), "percentage")
                            } else {
                                Pair(ConvertToProgressInvFragment.parseValue(enteredValue), "amount")
                            }
                        }
                        value.billItemLevel -> Pair(zero, "item_level")
                        else -> Pair(zero, "entire")
                    }
                    // The result is set on the parent fragment manager before dismiss, under the
                    // keys that a listener for "progress_type_result" reads.
                    val bundle = Bundle()
                    bundle.putDouble("progress_billing_value", progressValue)
                    bundle.putString("progress_billing_type", progressType)
                    fragment.parentFragmentManager.setFragmentResult("progress_type_result", bundle)
                    fragment.dismiss()
                } else {
                    val activity = fragment.mActivity
                    // The same percentage-unit test picks the error text; the amount message has
                    // maxAmountText formatted into it.
                    val message = if (valueUnit == fragment.mActivity.getString(R.string.percentage_symbol)) {
                        fragment.mActivity.getString(R.string.zb_enter_valid_percentage)
                    } else {
                        fragment.mActivity.getString(R.string.zb_progressive_amt_error_msg, fragment.maxAmountText)
                    }
                    // The dialog has an empty title and a single OK button.
                    DialogUtils.showDialog(
                        activity,
                        "",
                        message,
                        R.string.zohoinvoice_android_common_ok,
                        DismissDialogClickListener()
                    )
                }
            }
        }
    }
}
