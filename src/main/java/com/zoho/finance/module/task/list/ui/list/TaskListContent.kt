/*
 * Builds the task list's top section and switches between two layouts on the state's
 * selection-mode flag. In selection mode the bar holds a header title and a close button, followed
 * by a divider between 4dp and 13dp spacers. Otherwise it shows a back button, a search action
 * wired to navigator, and the task list header with a 10dp spacer beneath.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.Divider
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.zsm.R
import app.ui.topbar.AppTopBar

@Composable
fun TaskListContent(
    uiState: State<TaskListOperationState>,
    viewModel: TaskListViewModel,
    onBackClick: () -> Unit,
    navigator: () -> Unit
) {
    // Shared 3dp start padding applied to the top bar in both layouts.
    val padding = Modifier.padding(
        start = dimensionResource(R.dimen.zf_core_3dp)
    )

    // Read during composition, so a change to the flag recomposes and swaps the layout.
    if (uiState.value.isSelectionMode) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            AppTopBar(
                title = { TaskListHeaderContent(uiState).invoke(currentComposer, 0) },
                modifier = padding,
                navigationIcon = { TaskCloseIconButton(viewModel)() },
                colorResId = R.color.white
            )
            SquareSpacer(R.dimen.zf_core_4dp)
            Divider()
            SquareSpacer(R.dimen.zf_core_13dp)
        }
    } else {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            AppTopBar(
                title = titleLambda,
                modifier = padding,
                navigationIcon = { BackButtonContent(onBackClick) },
                colorResId = R.color.white,
                actions = { SearchIconContent(navigator) }
            )
            TaskListHeader(viewModel)
            SquareSpacer(R.dimen.zf_core_10dp)
        }
    }
}
