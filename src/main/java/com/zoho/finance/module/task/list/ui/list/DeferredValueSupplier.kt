/*
 * Casts the untyped target according to kind and then does one of four things: it clears a boolean
 * state and returns Unit, reads a fragment binding's nested content, reports whether an activity
 * is neither finishing nor destroyed, or returns a presenter's items.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.ui.BaseListActivity
import listing.ListingView

// Several small lambdas share this class; [kind] picks which one runs on [target].
class DeferredValueSupplier(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val showBulkDeleteDialog = target as MutableState<Boolean>
                showBulkDeleteDialog.value = false
                return Unit
            }
            1 -> {
                val fragment = target as BaseTransactionsFragment
                return fragment.binding?.innerBinding?.content
            }
            2 -> {
                val activity = target as BaseListActivity
                return !activity.isFinishing && !activity.isDestroyed
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here, so a target of another type throws
                // ClassCastException; a null item list becomes an empty list.
                val view = target as ListingView
                return view.mPresenter.items ?: emptyList<Any>()
            }
        }
    }
}
