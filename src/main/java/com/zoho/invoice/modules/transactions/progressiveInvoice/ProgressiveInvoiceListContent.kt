/*
 * Builds the lazy list body of the progressive invoice screen: one title item, followed by one
 * ConversionListItem per radio-button entry. Every row shares the same state, event callback,
 * keyboard controller, coroutine scope and list state. As a plain function object, it can be
 * handed straight to a lazy list's content parameter.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class ProgressiveInvoiceListContent(
    private val radioButtons: List<Any>,
    private val fragment: ConvertToProgressInvFragment,
    private val state: ProgressiveInvoiceState,
    private val onEvent: (ProgressiveInvoiceAction) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
): (LazyListScope) -> Unit {

    override fun invoke(lazyScope: LazyListScope) {

        lazyScope.item {
            ProgressiveInvoiceTitleItem(this)
        }

        // One row is made per radio button. Each row gets the whole list and its own index, and no
        // item key is given.
        lazyScope.items(count = radioButtons.size, null, ListItemGetter(radioButtons)){
            // A fresh ConversionListItem is built each time a row composes. It is invoked with the
            // item scope and that row's index.
            ConversionListItem(
                record = radioButtons,
                fragment = fragment,
                state = state,
                onEvent = onEvent,
                keyboardController = keyboardController,
                scope = scope,
                listState = listState
            ).invoke(this, it)
        }

    }

}
