/*
 * Keeps the credit totals in step with what the user types into one line item's amount field. Each
 * text change re-sums every row under lineItemRoot into the total view and shows the credit
 * balance left in invBalanceDue. After a change it waits, then limits this row's amount so it
 * exceeds neither the line item's own balance nor the credit still available. It then writes the
 * final text into both lineItem and the presenter's current-branch invoice at index. Without a
 * fragment binding the sums and views are skipped.
 */
package com.zoho.invoice.ui.retainersCredits

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.model.creditRetainers.Invoices
import com.zoho.zsm.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * index must be this row's position in the presenter's current-branch invoice list, because
 * afterTextChanged writes the applied amount into that slot.
 */
class AddLineItemTextWatcher(
    val fragment: CurrentBranchCreditsFragment,
    val decimalPoint: Int,
    val amountToCredit: RobotoRegularEditText,
    val lineItem: Invoices,
    val index: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var totalAmount = BigDecimal("0")
        // Credit balance from the fragment arguments; a missing key reads as 0.0, and balanceDue
        // is null only when the fragment has no arguments.
        val balanceDue: BigDecimal? = fragment.arguments?.getDouble("balance_unformatted", "0".toDouble())?.let { BigDecimal.valueOf(it) }
        fragment.binding?.let{
            for(i in (0 until it.lineItemRoot.childCount)){
                val lineItem = it.lineItemRoot.getChildAt(i)
                // Each row holds a child whose view id is its position plus one, and the amount
                // field is looked up inside that child, so rows must be numbered from 1 in order.
                val data = ((lineItem.findViewById<View>(i + 1)))
                val amountToCredit = data.findViewById<EditText>(R.id.amount_to_credit_transaction)

                val amountString = amountToCredit.text.toString()
                val balanceAmount: String? = amountString.trim { it <= ' ' }
                // Blank or whitespace-only fields are skipped; text that fails to parse is
                // reported as a non-fatal when diagnostics are permitted and is otherwise left out
                // of the sum.
                if (!TextUtils.isEmpty(balanceAmount)) {
                    try {
                        balanceAmount?.let {
                            totalAmount = totalAmount.add(BigDecimal(it))
                        }
                    } catch (e: NumberFormatException) {
                        if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
                            AppticsNonFatals.recordNonFatal(e, null)
                        }
                    }
                }
            }
        }


        // Both values are rounded HALF_UP to decimalPoint places; with 2 places, entries 10.005
        // and 2.34 give a total of 12.345, shown as 12.35, and a balance of 20 shows 7.655 as
        // 7.66.
        fragment.binding?.totalAmountView?.text = totalAmount.setScale(decimalPoint, RoundingMode.HALF_UP).toString()
        fragment.binding?.invBalanceDue?.text = balanceDue?.subtract(totalAmount)?.setScale(decimalPoint,RoundingMode.HALF_UP).toString()
    }

    override fun afterTextChanged(s: Editable) {
        fragment.lifecycleScope.launch {
            // Waits for typing to pause before clamping the entered amount
            delay(750)
            // After the delay the field is read again, so the check uses its latest text rather
            // than s.
            val balance = lineItem?.balance.toString()
            val amountString = amountToCredit.text.toString()
            val amount: String? = amountString.trim { it <= ' ' }
            val balanceAmount = fragment.binding?.invBalanceDue?.text.toString()
            try {
                val bigDecAmount = amount?.let { BigDecimal(it) }
                val bigDecBalance = balance?.let { BigDecimal(it) }
                // invBalanceDue holds the credit left after all rows, so adding this row's amount
                // gives what this row could take; the smaller of that and the line item's balance
                // becomes the cap.
                val bigDecBalanceAmount = balanceAmount?.let { BigDecimal(it) }
                val bigDecBalanceAdd = bigDecBalanceAmount?.add(bigDecAmount)
                val balanceCheck1 = bigDecBalance?.compareTo(bigDecBalanceAdd)
                var autoUpdatedTotalAmount: BigDecimal? = null
                when {
                    (balanceCheck1!!) <= 0 -> {
                        autoUpdatedTotalAmount = bigDecBalance
                    }
                    else -> {
                        autoUpdatedTotalAmount = bigDecBalanceAdd
                    }
                }
                // Only an amount above the cap is rewritten. Example: credit 100, line balance 80,
                // this row 120 and no other rows: remaining is -20, cap is min(80, 100) = 80, and
                // the remaining is negative, so 120 + (-20) = 100 is compared with 80 and the
                // field becomes 80.
                if (bigDecAmount!!.compareTo(autoUpdatedTotalAmount!!) > 0) {
                    // When the credit is overdrawn, this row's share is its amount plus the
                    // negative remaining, still limited to the line balance; with balance 80,
                    // credit 50 and entry 60 it is 60 - 10 = 50.
                    if (bigDecBalanceAmount!!.compareTo(BigDecimal.ZERO) < 0) {
                        val totalAmount = bigDecAmount.add(bigDecBalanceAmount)
                        val amountCheck = totalAmount.compareTo(bigDecBalance)
                        when {
                            amountCheck > 0 -> {
                                if (bigDecBalance != null) {
                                    val updatedTotalAmount =
                                        bigDecBalance.setScale(decimalPoint, RoundingMode.HALF_UP).toString()
                                    amountToCredit.post(SetAmountRunnable(updatedTotalAmount, amountToCredit))

                                }
                            }
                            else -> {
                                val updatedTotalAmount = totalAmount.setScale(decimalPoint, RoundingMode.HALF_UP).toString()
                                amountToCredit.post(SetAmountRunnable(updatedTotalAmount, amountToCredit))
                            }
                        }
                    } else {
                        // With credit still left, the cap here can only be the line balance,
                        // because remaining plus amount is at least the amount itself.
                        val amountToUpdate = autoUpdatedTotalAmount.setScale(decimalPoint, RoundingMode.HALF_UP).toString()
                        amountToCredit.post(SetAmountRunnable(amountToUpdate, amountToCredit))

                    }

                    (fragment.parentFragment as AssociateCreditsFragment).presenter.trackAutoUpdateAmount()

                }
            } catch (e: NumberFormatException) {
                if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
                    AppticsNonFatals.recordNonFatal(e, null)
                }
            }
            // Blank text is stored as an empty string; otherwise the field's text is stored as
            // shown.
            lineItem?.amountApplied = if (amountToCredit.text.toString().isBlank()) "" else amountToCredit.text.toString()
            // The same value is copied to the presenter's invoice at index, where the save menu
            // reads currentBranchesInvoices.
            if (fragment.parentFragment is AssociateCreditsFragment)
                ((fragment.parentFragment as AssociateCreditsFragment).presenter.creditRetainers?.getCurrentBranchesInvoices()?.get(index))?.amountApplied = lineItem?.getAmountApplied()
        }
    }
}
