/*
 * When the payment amount field loses focus while the summary view is visible, this asks with a
 * yes/no dialog whether the amount should be reflected in the payment field.
 * PaymentDialogClickHandler with code 1 handles the answer.
 */
package payment

import android.view.View
import com.zoho.invoice.ui.PaymentDialogClickHandler
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class AmountFocusChangeListener(
    private val owner: CreatePaymentFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val fragment = owner
        if (!hasFocus && fragment.binding?.summaryView?.visibility == View.VISIBLE) {
            // An amount without a value skips the dialog, and so does a missing binding, because
            // the null-safe chain is then not true.
            if (fragment.getPlaceSpinnerBinding()?.amount?.text?.toString()?.let { StringUtils.hasValue(it) } == true) {
                if (StringUtils.isValidAmount(fragment.getPlaceSpinnerBinding()?.amount?.text?.toString(), true)) {
                    // This runs only for an amount that StringUtils accepts as valid, and the
                    // dialog's title is empty.
                    DialogUtils.showAlertDialogWithResIds(
                        fragment.mActivity,
                        "",
                        fragment.resources.getString(R.string.zb_payment_received_reflect_amount_in_payment_field),
                        R.string.zohoinvoice_android_common_yes,
                        R.string.zohoinvoice_android_common_no,
                        PaymentDialogClickHandler(fragment, 1),
                        null,
                        false
                    )
                }
            }
        }
    }
}
