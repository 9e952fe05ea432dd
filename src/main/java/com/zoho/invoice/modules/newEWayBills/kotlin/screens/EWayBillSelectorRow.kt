/*
 * Fills a lazy list with one item per string in items, sending each item's content type to
 * ItemContentTypeProvider and its drawing to StateIconItemContent. The selection state, view
 * model, icons and labels pass through unchanged, so icons and labels must line up with items by
 * index. Each drawn item reads and writes the one shared selectedIndex state.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

public class EWayBillSelectorRow(
    private val items: ArrayList<String>,
    private val selectedIndex: MutableState<Int?>,
    private val viewModel: EWayBillViewModel,
    private val icons: List<Any>,
    private val labels: List<String?>?
) : Function1<LazyListScope, Unit> {  // implements kotlin.jvm.functions.Function1

    public override fun invoke(scope: LazyListScope) {
        // With a null key, Compose keys each item by its position, so any per-item state follows
        // the index rather than the string at that index.
        scope.items(
            count = items.size,
            key = null,
            contentType = ItemContentTypeProvider(items),
            itemContent = composableLambdaInstance(
                2039820996,
                true,
                StateIconItemContent(
                    items = items,
                    selectedIndex = selectedIndex,
                    viewModel = viewModel,
                    icons = icons,
                    labels = labels
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
