/*
 * Applies the number typed in the dialog either as billing cycles or as trial days, depending on
 * billingCycles. It updates the owner fragment's labels and mPstr.editPage.subscription.plan, then
 * dismisses the dialog. For billing cycles, an empty field and 0 both become -1 and show the
 * never-expires text. For trial days, an empty field shows an error and keeps the dialog open. A
 * value of 0 shows none and sets isLoading from the saved payment methods, while any other value
 * forces isLoading to true and hides the unbilled charges card.
 */
package app.subscription.ui

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.zoho.zsm.R
import app.databinding.DateDialogBinding

/**
 * OnClickListener for the trial days/billing cycles dialog's OK button.
 */
class TrialDaysClickListener(
    private val dialogBinding: DateDialogBinding,
    private val billingCycles: Boolean,
    private val owner: SubscriptionTermFragment,
    private val dateDialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (TextUtils.isEmpty(dialogBinding.daysInput.text?.toString())) {
            if (billingCycles) {
                val value = -1
                owner.binding?.expiryValue?.text = owner.getString(R.string.zsm_android_subscription_never_expires)
                owner.mPstr.editPage?.subscription?.plan?.billing_cycles = value
            } else {
                dialogBinding.errorText.visibility = View.VISIBLE
                return
            }
        } else {
            val valueString = dialogBinding.daysInput.text.toString()
            if (billingCycles) {
                if (valueString.toInt() == 0) {
                    owner.binding?.expiryValue?.text = owner.getString(R.string.zsm_android_subscription_never_expires)
                    owner.mPstr.editPage?.subscription?.plan?.billing_cycles = -1
                } else {
                    owner.binding?.expiryValue?.text = owner.getString(R.string.zsm_android_subscription_cycles, valueString.toInt())
                    owner.mPstr.editPage?.subscription?.plan?.billing_cycles = valueString.toInt()
                }
            } else {
                if (valueString.toInt() == 0) {
                    // The comparison binds looser than the elvis operator, so each term reads
                    // (size ?: 0) > 0, and a missing customer or list counts as zero; one saved
                    // card alone, for example, makes isLoading true.
                    owner.mPstr.isLoading = owner.mPstr.editPage?.customer?.cards?.size ?: 0 > 0 ||
                            owner.mPstr.editPage?.customer?.bank_accounts?.size ?: 0 > 0 ||
                            owner.mPstr.editPage?.customer?.paypal_accounts?.size ?: 0 > 0
                    owner.binding?.trialDaysValue?.text = owner.getString(R.string.zohoinvoice_android_item_none)
                    if (owner.mPstr.isUnbilledEnabled()) {
                        owner.binding?.unbilledChargesCardview?.visibility = View.VISIBLE
                    }
                } else {
                    owner.mPstr.isLoading = true
                    owner.binding?.trialDaysValue?.text = owner.getString(R.string.zsm_android_common_days, valueString)
                    owner.binding?.unbilledChargesCardview?.visibility = View.GONE
                }
                // Stored for both branches above, including 0.
                owner.mPstr.editPage?.subscription?.plan?.trial_days = valueString.toInt()
            }
        }
        dateDialog.dismiss()
    }
}
