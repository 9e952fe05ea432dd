/*
 * A posted task that shows the current value of a shared holder in the non-receivable quantity
 * view, formatted by StringUtils.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import com.zoho.invoice.util.StringUtils
import app.databinding.QuantityMappingDropDownBinding
import kotlin.jvm.internal.Ref

class CreditOnlyQuantityPostRunnable(
    val binding: QuantityMappingDropDownBinding,
    val nonReceivableValue: Ref.DoubleRef
) : Runnable {
    override fun run() {
        // The holder is read when the task runs, not when it is posted, so any change made before
        // it runs is shown.
        binding.nonReceivableQuantityView.text =
            StringUtils.formatNumber(nonReceivableValue.element)
    }
}
