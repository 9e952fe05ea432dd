/*
 * Reacts to a checkbox toggle on the payment form by showing or hiding the payment-details
 * section, the tax section and each line item's withheld-tax row; unchecking hides all of them.
 */
package payment

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import util.FeatureAccess
import com.zoho.zsm.R

class HeaderHandler(
    private val fragment: CreatePaymentFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Each visibility change is skipped silently when the settings binding or its layout is
        // null.
        fragment.getSettingsBinding()?.paymentDetailsLayout?.visibility =
            if (FeatureAccess.hasAccount() && isChecked) View.VISIBLE else View.GONE
        // Besides the check, the tax layout needs an invoice payment or an entity type of
        // bill_payment.
        fragment.getSettingsBinding()?.taxLayout?.visibility = if ((fragment.mPresenter.isInvoicePayment() || fragment.mPresenter.entityType == "bill_payment") && isChecked) View.VISIBLE else View.GONE

        // Rows are found by tag, the withholding-tax string resource plus the item index, so item
        // 2 matches that string followed by 2; a row that is not found is skipped.
        fragment.mPresenter.paymentDetails?.invoices?.forEachIndexed { index, _ ->
            val itemTaxAmountView =
                fragment.getLineItemsBinding()?.itemsLayout?.findViewWithTag<LinearLayout>(
                    fragment.getString(R.string.customer_payments_withholdingtax) + index
                )
            itemTaxAmountView?.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // Bills reuse the same tags starting again at index 0, so with both lists present the same
        // rows are looked up twice.
        fragment.mPresenter.paymentDetails?.bills?.forEachIndexed { index, _ ->
            val itemTaxAmountView =
                fragment.getLineItemsBinding()?.itemsLayout?.findViewWithTag<LinearLayout>(
                    fragment.getString(R.string.customer_payments_withholdingtax) + index
                )
            itemTaxAmountView?.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }
}
