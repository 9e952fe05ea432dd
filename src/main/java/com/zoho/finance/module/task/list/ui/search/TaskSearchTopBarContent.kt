/*
 * Composable top bar for task search that chooses one of three layouts on each composition, based
 * on the states it holds. In selection mode it shows a bar with the selection title and a close
 * icon tied to the task list view model, followed by spacers and a divider. Otherwise, if search
 * criteria exist and a filter map is present, it shows a fixed advanced-search title with a back
 * icon. In every other case it shows the editable search bar, bound to the current query and the
 * search view model.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.gestures.SearchSubmitAction
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.model.SearchCriteria
import com.zoho.finance.core.ui.components.Divider
import com.zoho.finance.module.task.list.ui.list.TaskListOperationState
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel
import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.zsm.R
import app.ui.topbar.AppTopBar
import java.util.HashMap

class TaskSearchTopBarContent(

    val onBackPress: () -> Unit,

    val uiState: State<TaskListOperationState>,

    val taskListViewModel: TaskListViewModel,

    val searchCriteria: State<List<SearchCriteria>>,

    val filterMap: State<HashMap<String, String>?>,

    val searchQuery: State<String>,

    val searchViewModel: TaskSearchViewModel

) : @Composable () -> Unit {



    @Composable

    override fun invoke() {

        // Selection mode is checked first, so it takes priority even while advanced-search
        // criteria are set.
        if (uiState.value.isSelectionMode) {

            Column(

                modifier = Modifier,

                verticalArrangement = Arrangement.Top,

                horizontalAlignment = Alignment.Start

            ) {

                // The title content reads the selection state from uiState, and the close icon
                // acts on the task list view model.
                AppTopBar(

                    title = SelectionTitleContent(uiState),

                    modifier = Modifier.padding(

                        start = dimensionResource(R.dimen.zf_core_3dp)

                    ),

                    navigationIcon = SelectionCloseIconContent(taskListViewModel),

                    colorResId = R.color.white

                )

                // A small spacer, a divider, then a larger spacer separate the selection bar from
                // the content below it.
                FinanceComposables.SquareSpacer(R.dimen.zf_core_4dp, 0)

                Divider()

                FinanceComposables.SquareSpacer(R.dimen.zf_core_13dp, 0)

            }

        } else if (searchCriteria.value.isNotEmpty() && filterMap.value != null) {

            // Both conditions must hold: a non-empty criteria list with a null filter map falls
            // through to the search bar.
            AppTopBar(

                title = TaskSearchComposableSingletons.advancedSearchTitle,

                modifier =

                    Modifier.padding(

                        start = dimensionResource(R.dimen.zf_core_3dp)

                    ),

                navigationIcon = BackNavigationIconContent(onBackPress),

                colorResId = R.color.white

            )

        } else {

            // Reading searchQuery.value here makes this composition follow query changes. The
            // change and submit handlers are both built around the search view model.
            SearchBar(

                searchQuery = searchQuery.value,

                onSearchQueryChanged = SearchQueryChangedHandler(searchViewModel, 0),

                onSearchTriggered = SearchSubmitAction(searchViewModel, 2),

                onBackPress = onBackPress

            )

        }
    }
}
