/*
 * Dispatches a click by mode to one of five targets, casting the target per mode, so a mismatch
 * throws at click time. The last branch checks the payment-mode checkboxes of a payment sheet,
 * copies them into the presenter's payment modes and posts them as JSON.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import androidx.compose.material3.internal.DemoOrgProceedCallback
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import app.rendaro.callbacks.EmailUpdateDialogFragment
import stripe.payment.PaymentModeBottomSheet

class DispatchClickListener(private val target: Any, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                (target as CreateContactFragment).onSectionClick(v!!)
            }
            1 -> {
                (target as ItemDetailsFragment).handleBackPress()
            }
            2 -> {
                (target as CreateTransactionActivity).checkForDemoOrgAndProceed(true, DemoOrgProceedCallback(1))
            }
            3 -> {
                val fragment = target as EmailUpdateDialogFragment
                fragment.submitEmailUpdate()
            }
            else -> {
                val sheet = target as PaymentModeBottomSheet
                // This rejects only the case where bank is ticked and card and iDEAL are both
                // unticked. A null binding makes each comparison false, so the check passes and
                // the save goes ahead.
                if ((sheet.binding?.creditCardCheckBox?.isChecked == false && sheet.binding?.idealCheckBox?.isChecked == false) &&
                    sheet.binding?.bankCheckBox?.isChecked == true
                ) {
                    DialogUtils.showMessageDialog(sheet.requireActivity(), sheet.getString(R.string.zb_choose_payment_modes))
                    // Returning here leaves the presenter's payment modes and loading state
                    // untouched.
                    return
                }

                // With no presenter, nothing is saved and no loading state is shown.
                val presenter = sheet.presenter ?: return

                with(presenter){
                    // Each flag is true only when its checkbox exists and is checked: optionThree
                    // takes iDEAL, optionTwo card and optionOne bank.
                    paymentModes.optionThree = sheet.binding?.idealCheckBox?.isChecked == true
                    paymentModes.optionTwo = sheet.binding?.creditCardCheckBox?.isChecked == true
                    paymentModes.optionOne = sheet.binding?.bankCheckBox?.isChecked == true

                    // Loading is turned on before the request is sent, and this listener never
                    // turns it off.
                    mView?.setLoading(true)

                    val postMap: HashMap<String, Any> = HashMap()
                    postMap["json"] = paymentModes.toJson()
                    mAPIRequestController.sendPOSTRequest(243, action = "stripe/advanced", dataHash = postMap)
                }

            }
        }
    }
}
