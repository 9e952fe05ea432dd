/*
 * Draws one row of the paged list. It reads the item at the index and, once that item is loaded,
 * renders it as a record with the shared selection flag and a click handler bound to the view
 * model and navigator.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import records.ActionItemHolder

class PagedItemContent(
    val pagingItems: LazyPagingItems<Any>,
    val selectedState: State<Boolean>,
    val viewModel: CustomModuleListViewModel,
    val navigator: NavigateActionLambda,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        p3: Int,
    ) {
        // Indexing LazyPagingItems also tells paging that this index was reached, which can start
        // the next page load. A null placeholder draws nothing.
        val item = pagingItems[index]
        if (item != null) {
            // Any loaded item must be an ActionItemHolder, or the cast throws.
            val actionItemHolder = item as ActionItemHolder
            val selected = selectedState.value
            val clickHandler = ItemClickHandler(viewModel, navigator)
            CustomModuleListScreen.RecordItem(
                actionItemHolder,
                selected,
                clickHandler,
                composer,
                0,
            )
        }
    }
}
