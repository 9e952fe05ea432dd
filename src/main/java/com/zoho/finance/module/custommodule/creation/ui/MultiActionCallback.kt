package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.material.TableRowSavedAction
import androidx.compose.runtime.State

class MultiActionCallback(
    val target: Any?,
    val actionType: Int,
) : () -> Any? {
    /**
     * target must match actionType; a wrong pairing fails with a ClassCastException.
     */
    override fun invoke(): Any? = when (actionType) {
        0 -> {
            val onTableRowSaved = target as TableRowSavedAction
            onTableRowSaved.invoke()
            Unit
        }
        // A kind 1 (a view of BaseTransactionsFragment's binding, which holds no detailsBinding) is
        // left out: nothing builds it.
        // The result is whatever the dismiss callback returns.
        else -> {
            val onDismiss = target as () -> Unit
            onDismiss()
        }
    }
}
