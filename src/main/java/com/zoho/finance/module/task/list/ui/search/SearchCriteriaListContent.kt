/*
 * Renders SearchCriteriaList with the stored criteria and the advanced-search click callback,
 * using a changed mask fixed when the object was built.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.core.model.SearchCriteria

class SearchCriteriaListContent(

    val searchCriteria: List<SearchCriteria>,

    val onAdvancedSearchClick: () -> Unit,

    val changedBits: Int

) : Function2<Composer, Int, Unit> {

    /**
     * The changed parameter goes unused; the content always receives changedBits with the lowest
     * bit set, forcing it to run.
     */
    override fun invoke(composer: Composer, changed: Int) {

        val content: @Composable () -> Unit = {
            SearchCriteriaList(
                searchCriteria,
                onAdvancedSearchClick,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedBits or 1))

    }
}
