/*
 * Rounds a whole-number amount in the edit text to the given scale when the field loses focus,
 * then writes it back through a posted SetAmountRunnable.
 */
package com.zoho.invoice.ui.retainersCredits

import android.text.TextUtils
import android.view.View

import com.zoho.finance.views.RobotoRegularEditText

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.jvm.internal.Ref

class AmountFocusChangeListener(
    private val amountEditText: RobotoRegularEditText,
    private val scale: Int,
    private val fragment: CurrentBranchCreditsFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val amount = Ref.ObjectRef<String>()
        amount.element = amountEditText.text.toString()
        // isDigitsOnly is true for an empty string, hence the length check; text with a point or a
        // sign, such as 12.5, is left as typed.
        if (!hasFocus && TextUtils.isDigitsOnly(amount.element) && amount.element.length > 0) {
            // HALF_UP at scale 2 turns 12 into 12.00.
            amount.element = BigDecimal(amount.element).setScale(scale, RoundingMode.HALF_UP).toString()
            amountEditText.post(SetAmountRunnable(amount.element, amountEditText))
        }
    }
}
