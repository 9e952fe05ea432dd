/*
 * Computes a line item's amount from rate, quantity, discount and tax-inclusive pricing, at the
 * decimal scale stored in preferences. calculateAmount does the main work: it multiplies rate by
 * quantity, turns the discount into a value and either subtracts it or, for a percentage discount
 * on tax-inclusive prices, returns the recomputed tax-inclusive total directly.
 * calculateAmountBreakdown builds on it, backing the tax out of the taxable part. Bad numeric text
 * makes calculateAmount return zero.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import java.math.BigDecimal
import java.math.RoundingMode

class LineItemAmountCalculator(mContext: BaseActivity) {
    val mContext: Context = mContext
    /**
     * Read once at construction, so a later change to the decimal-places preference does not
     * affect an existing calculator.
     */
    val scale = PreferenceUtil.getDecimalPlaces(mContext)
    fun calculateAmount(item: LineItem, istaxinclusive: Boolean, isProgressInvoice: Boolean): BigDecimal {
        return try {
            var amount = StringUtils.toBigDecimal(item.rate)
            // Progress invoices bill the invoiced quantity from progressInvoiceDetails, not the
            // item's full quantity; a null quantity on either path counts as one.
            val quantity = if (isProgressInvoice) {
                item.progressInvoiceDetails?.invoiceQuantity?.let { BigDecimal(it.toString()) }
            } else {
                item.quantity?.let { BigDecimal(it.toString()) }
            }
            amount = amount.multiply(quantity ?: BigDecimal.ONE)
            // When false, the discounted value itself is the result instead of amount minus discount
            var flag = true
            var discount = item.discount
            var discValue = BigDecimal.ZERO

            // Only the exact string "0" is skipped; "0.00" still runs through the branches and
            // yields a zero discount.
            if (discount != null && discount != "0") {
                if (discount.contains(mContext.getString(R.string.percentage_symbol))) {
                    // The percent sign is stripped, and the rest must parse as a number or the
                    // NumberFormatException handler returns zero.
                    discount = discount.replace("%", "")
                    discount.let {
                        discValue = BigDecimal(it).setScale(scale, RoundingMode.HALF_UP)
                    }
                    // The tax is taken out, the discount is applied to the pre-tax amount, and the
                    // tax is added back. Example: rate 118, quantity 1, tax 18, 10% off, scale 2.
                    // Tax is 118*18/118 = 18.00, pre-tax is 100.00, discounted is 90, tax on it is
                    // 16.2, and the result is 106.20.
                    if (istaxinclusive) {
                        flag = false
                        val taxRate = StringUtils.toBigDecimal(item.tax_percentage)
                        val baseDivisor = BigDecimal(100)
                        val denominator = baseDivisor.add(taxRate)
                        var preTaxAmount = BigDecimal.ZERO

                        // A zero denominator (tax of -100) leaves preTaxAmount at zero, so the
                        // result is zero.
                        if (denominator.compareTo(BigDecimal.ZERO) != 0) {
                            val taxAmount = amount.multiply(taxRate).divide(denominator, scale, RoundingMode.HALF_UP)
                            preTaxAmount = amount.subtract(taxAmount)
                        }
                        discValue = preTaxAmount.multiply(discValue).divide(BigDecimal(100))
                        discValue = preTaxAmount.subtract(discValue)
                        val taxAmountOnDisc = discValue.multiply(taxRate).divide(BigDecimal(100))
                        discValue = discValue.add(taxAmountOnDisc).setScale(scale, RoundingMode.HALF_UP)
                    } else {
                        // Example: amount 200 with 10% gives a discount of 20.00 and a result of
                        // 180.00.
                        discValue = amount.multiply(discValue).divide(BigDecimal(100)).setScale(scale, RoundingMode.HALF_UP)
                    }
                } else {
                    // A flat discount on tax-inclusive prices is grossed up by the tax. Example:
                    // discount 5 at 18% becomes 5.90, which is then subtracted from the amount.
                    if (istaxinclusive) {
                        discValue = BigDecimal(discount).setScale(scale, RoundingMode.HALF_UP)
                        val taxOnDiscount = discValue.multiply(StringUtils.toBigDecimal(item.tax_percentage)).divide(BigDecimal(100))
                        discValue = discValue.add(taxOnDiscount).setScale(scale, RoundingMode.HALF_UP)
                    } else {
                        discValue = BigDecimal(discount).setScale(scale, RoundingMode.HALF_UP)
                    }
                }
            }

            if (flag) {
                amount = amount.subtract(discValue)
                // This scaled value is the branch's value and so the method's return value.
                amount.setScale(scale, RoundingMode.HALF_UP)
            } else {
                discValue
            }
        } catch (e: NumberFormatException) {
            // The failure is reported only when the app delegate exists and diagnostics are
            // permitted; zero is returned either way.
            if (BaseAppDelegate.getInstanceOrNull()?.diagnosticsPermitted == true) {
                AppticsNonFatals.a(e, null)
            }
            BaseAppDelegate.getInstance()
            BigDecimal.ZERO
        }
    }

    /**
     * Returns the pre-tax base and the full amount. It always uses the non-progress quantity.
     * Example: amount 118, nonTaxableAmount 0, tax 18 gives base 118*100/118 = 100.00.
     */
    fun calculateAmountBreakdown(lineItem: LineItem, istaxinclusive: Boolean): Pair<BigDecimal, BigDecimal> {
        val amount = calculateAmount(lineItem, istaxinclusive, false)
        val preTaxAmount = amount.subtract(StringUtils.toBigDecimal(lineItem.nonTaxableAmount))
        val taxPercentage = StringUtils.toBigDecimal(lineItem.tax_percentage)
        val divisor = BigDecimal(100).add(taxPercentage)
        // The quotient keeps preTaxAmount's scale before being rounded to the preference scale.
        val baseAmount = preTaxAmount.multiply(BigDecimal(100)).divide(divisor, RoundingMode.HALF_EVEN)
        val formattedBaseAmount = baseAmount.setScale(scale, RoundingMode.HALF_UP)
        return Pair(formattedBaseAmount, amount)
    }

}
