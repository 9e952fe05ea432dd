package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.material.yd_2
import androidx.compose.runtime.State
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

class MultiActionCallback(
    val target: Any?,
    val actionType: Int,
) : () -> Any? {
    /**
     * target must match actionType; a wrong pairing fails with a ClassCastException.
     */
    override fun invoke(): Any? = when (actionType) {
        0 -> {
            val onTableRowSaved = target as yd_2
            onTableRowSaved.invoke()
            Unit
        }
        // The view from the fragment's binding, or null while it isn't inflated.
        1 -> (target as BaseTransactionsFragment).binding?.detailsBinding?.contentView
        // The result is whatever the dismiss callback returns.
        else -> {
            val onDismiss = target as () -> Unit
            onDismiss()
        }
    }
}
