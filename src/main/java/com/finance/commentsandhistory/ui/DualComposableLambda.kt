package com.finance.commentsandhistory.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.renderLocationDetailsEffect
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/**
 * Multi-purpose composable lambda that dispatches to one of two composables depending on [selector]:
 *
 * 0. [RenderSendButton] — send button.
 * 1. [renderLocationDetailsEffect] — e-way bill screen content for the given view model and context.
 */
class DualComposableLambda(
    val first: Any,
    val second: Any,
    val selector: Int
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke() {
        // Any selector other than 0 takes the e-way bill branch, so an unexpected value silently
        // renders that content.
        when (selector) {
            0 -> {
                val modifier = first  as Modifier
                // Both casts assume the constructor arguments match selector 0; otherwise
                // ClassCastException is thrown during composition.
                val onSent   = second as () -> Unit
                RenderSendButton(modifier, onSent)
            }
            else -> {
                val mEWayBillViewModel = first  as EWayBillViewModel
                val context            = second as Context
                renderLocationDetailsEffect(mEWayBillViewModel, context)
            }
        }
    }
}
