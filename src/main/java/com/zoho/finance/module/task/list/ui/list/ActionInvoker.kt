/*
 * Runs one of three actions picked by kind, casting both untyped arguments to the types that
 * branch expects, so a wrong pairing fails with ClassCastException only when invoked.
 */
package com.zoho.finance.module.task.list.ui.list

import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyFormatSelectedListener
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import app.user.TaskList

class ActionInvoker(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (first as (String) -> Unit).invoke((second as TaskList).taskId)
            // Throws NumberFormatException unless the string is a whole number; "2" reaches the
            // listener as 2.
            1 -> (first as CurrencyFormatSelectedListener).invoke(Integer.parseInt(second as String))
            else -> {
                val viewModel = first as EWayBillViewModel
                val moveBackToPartA = second as () -> Unit
                // The step is set to 1 before the second callback runs, so that callback already
                // sees the new step.
                viewModel.setCurrentStep(1)
                moveBackToPartA.invoke()
            }
        }
    }
}
