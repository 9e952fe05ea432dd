/*
 * Returns a view or number chosen by type: 0, 1 and 2 read a layout from ZFMileageGPS,
 * ContactCreateFragment or TransactionAmountCalculator bindings, and any other type reads a
 * State's value as a Float.
 */
package com.zoho.finance.gps.activity

import androidx.compose.runtime.State
import com.airbnb.lottie.compose.b_2
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.TransactionAmountCalculator

class CardBindingInitializer(
    private val source: Any,
    private val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val gps = source as ZFMileageGPS
                gps.mBinding.contentLayout
            }

            1 -> (source as ContactCreateFragment).binding?.taxSection
            2 -> (source as TransactionAmountCalculator).binding?.amountLayout
            else -> {
                // Throws ClassCastException if source does not match type, or if the State's value
                // is not a Number.
                val progress: State<*> = source as b_2
                (progress.value as Number).toFloat()
            }
        }
    }
}
