/*
 * Runs one of two actions from a one-argument callback, chosen by an integer code, and casts the
 * stored target and the incoming selection to the types that branch expects. Code 0 passes an
 * attachment to a removal function; any other code reads the selection as a Boolean.
 */
package com.zoho.finance.module.task.creation.ui

import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment

class SelectionCallback(
    val target: Any,
    val type: Int,
) : Function1<Any?, Unit> {

    override operator fun invoke(selection: Any?) {

        when (type) {

            0 -> {

                val onFileRemove = target as (AttachmentDetails) -> Unit

                val file = selection as AttachmentDetails

                onFileRemove(file)
            }

            else -> {

                val fragment = target as ExpenseLineItemFragment

                val clear = selection as Boolean

                // A true selection rebinds the fragment with a new, empty ExpenseLineItemData; a
                // false selection does nothing.
                if (clear) {

                    ExpenseLineItemFragment.bindLineItem(fragment, ExpenseLineItemData())
                }
            }
        }
    }
}
