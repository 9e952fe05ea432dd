/*
 * Takes a flat withheld-tax amount from a fragment result, stores it on the payment details, marks
 * it as not a percentage and displays it; without payment details, showTaxWithheld receives null.
 */
package payment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class TdsAmountResultListener(
    private val fragment: CreatePaymentFragment,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.mPresenter.paymentDetails?.taxAmountWithHeld =
            result.getString("flat_amount")
        fragment.mPresenter.paymentDetails?.is_tds_amount_in_percent = false
        fragment.showTaxWithheld(fragment.mPresenter.paymentDetails?.taxAmountWithHeld)
    }
}
