/*
 * Renders the search filter bar from the stored sort state, the advanced-search click action and
 * the sort handler, using a changed mask fixed when the object was built.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.module.custommodule.list.ui.ClickAction
import com.zoho.finance.module.task.list.ui.list.TaskSortState

class TaskSearchSortHeaderContent(

    val onAdvancedSearchClick: ClickAction,

    val sortState: TaskSortState,

    val onSortClick: SearchActionHandler,

    val isEnabled: Boolean,

    val changedBits: Int

) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // The incoming changed argument is ignored; the mask is computed once from changedBits
        // with the lowest bit set, before the lambda is built.
        val updatedFlags = updateChangedFlags(changedBits or 1)

        // isEnabled is forwarded as SearchFilterBar's isLoading, and the advanced-search action is
        // passed as onStatusClick.
        val content: @Composable () -> Unit = {
            SearchFilterBar(
                listState = sortState,
                onStatusClick = onAdvancedSearchClick,
                onSortClick = onSortClick,
                isLoading = isEnabled,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, updatedFlags)

    }
}
