/*
 * Click listener dispatched on kind: kind 0 switches a line item's progress invoiced value between
 * percentage and amount and converts the typed number, kind 1 clears the chosen customer on the
 * payment link form, and any other kind dismisses a dialog. target is typed only as a context menu
 * listener, and each branch casts it to the concrete fragment or Dialog it needs. In kind 0 the
 * input is disabled before the conversion and turned back on afterwards, either by a posted
 * runnable or directly.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.app.Dialog
import android.view.View
import com.stripe.bbpos.bbdevice.EnableAmountInputRunnable
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.common2.CreatePaymentLinkFragment
import java.math.RoundingMode

class ProgressInvoiceClickListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as AddLineItemFragment
                // The label is read before the toggle, so it shows the type being switched away
                // from.
                val invoiceType = fragment.getLineItemBinding()?.websiteText?.text.toString()
                val details = fragment.mPresenter.lineItem?.progressInvoiceDetails
                // Toggle the invoiced value between percentage and amount
                fragment.mPresenter.lineItem?.progressInvoiceDetails?.let { item ->
                    if (invoiceType == fragment.mActivity.getString(R.string.percentage_symbol)) {
                        fragment.getLineItemBinding()?.websiteText?.text =
                            PreferenceUtil.getCurrencySymbol(fragment.mActivity)
                        item.invoicedType = "amount"
                    } else {
                        fragment.getLineItemBinding()?.websiteText?.text = fragment.mActivity.getString(R.string.percentage_symbol)
                        item.invoicedType = "percentage"
                    }
                }
                // The field stays disabled while its text is rewritten and is turned back on at
                // the end of either branch below.
                fragment.setAmountInputEnabled(false)
                fragment.getLineItemBinding()?.faxInput?.text?.toString()?.let { currentInput ->
                    if (StringUtils.isNumeric(currentInput)) {
                        // If amountCalculator is null, computedText is null and setText then
                        // leaves the field empty.
                        val computedText = fragment.amountCalculator?.let { calculator ->
                            val invoicedType = fragment.mPresenter
                                .lineItem?.progressInvoiceDetails?.invoicedType
                                ?: "percentage"
                            val inputString = fragment.getLineItemBinding()?.faxInput?.text.toString()
                            // The result keeps the calculator's number of decimal places, rounded
                            // half up.
                            val decimalScale = calculator.scale
                            // Switching to percentage divides by the quote item total: input 250
                            // with total 1000 gives 25.00 at scale 2.
                            if (invoicedType == "percentage") {
                                val inputValue = inputString.toDouble()
                                // Without details the total defaults to 1.0, so the input is
                                // simply multiplied by 100.
                                val itemTotal = details?.quoteItemTotal ?: 1.0
                                StringUtils.toBigDecimal((inputValue / itemTotal) * 100)
                                    .setScale(decimalScale, RoundingMode.HALF_UP).toString()
                            } else {
                                // Switching to amount takes that percentage of the total: input 25
                                // with total 1000 gives 250.00.
                                if (StringUtils.isNumeric(inputString)) {
                                    val inputValue = StringUtils.toDouble(inputString)
                                    // Without details the total defaults to 0.0, so the amount
                                    // comes out as zero.
                                    val itemTotal = details?.quoteItemTotal ?: 0.0
                                    StringUtils.toBigDecimal((inputValue / 100) * itemTotal)
                                        .setScale(decimalScale, RoundingMode.HALF_UP).toString()
                                } else {
                                    calculator.mContext.getString(R.string.constant_zero)
                                }
                            }
                        }
                        fragment.getLineItemBinding()?.faxInput?.setText(computedText)
                        // Re-enabling is posted to the view's queue so it runs after the setText
                        // call above has been handled.
                        fragment.getLineItemBinding()?.faxInput?.post(
                            EnableAmountInputRunnable(fragment, 1),
                        )
                    } else {
                        // Non-numeric input is left unchanged and the field is enabled again.
                        fragment.setAmountInputEnabled(true)
                    }
                }
            }

            1 -> {
                val fragment = target as CreatePaymentLinkFragment
                // Resets the customer selection: drops the presenter's contact and id, swaps the
                // clear icon for the add icon, removes any error and makes the autocomplete
                // editable and empty again.
                fragment.customerSelected = false
                fragment.mPresenter.contact = null
                fragment.mPresenter.selectedId = null
                fragment.clearCustomerIcon?.visibility = View.GONE
                fragment.addCustomerIcon?.visibility = View.VISIBLE
                fragment.customerInputLayout?.error = null
                fragment.customerInputLayout?.isErrorEnabled = false
                fragment.customerAutocomplete?.isEnabled = true
                fragment.customerAutocomplete?.setText("")
                fragment.customerAutocomplete?.isAutocompleteEnabled = true
                // The multi-currency spinner is hidden, emptied and disabled along with its title
                // and dividers, so no currency choice remains from the cleared contact.
                fragment.getDetailsBinding()?.contactMultiCurrencySpinnerLayout?.visibility = View.GONE
                fragment.getDetailsBinding()?.contactMultiCurrencySpinner?.adapter = null
                fragment.getDetailsBinding()?.spinnerTitle?.visibility = View.GONE
                fragment.getDetailsBinding()?.contactMultiCurrencySpinner?.isEnabled = false
                fragment.getDetailsBinding()?.spinnerDivider?.visibility = View.GONE
                fragment.binding?.layoutDivider?.visibility = View.GONE
            }

            else -> {
                // Any other kind expects target to be a Dialog and simply closes it.
                val dialog = target as Dialog
                dialog.dismiss()
            }
        }
    }
}
