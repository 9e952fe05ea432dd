/*
 * A posted task that shows the current value of a shared holder in the receivable quantity view,
 * formatted by StringUtils.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import com.zoho.invoice.util.StringUtils
import app.databinding.QuantityMappingDropDownBinding
import kotlin.jvm.internal.Ref

class ReceivableQuantityPostRunnable(
    val binding: QuantityMappingDropDownBinding,
    val receivableValue: Ref.DoubleRef
) : Runnable {
    override fun run() {
        // The holder is read at run time, so the latest value set before the task runs is
        // displayed.
        binding.receivableQuantityView.text =
            StringUtils.formatNumber(receivableValue.element)

    }
}
