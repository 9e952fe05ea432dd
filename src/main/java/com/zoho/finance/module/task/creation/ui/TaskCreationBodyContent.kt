/*
 * Lays out the body of the task-creation screen as a white panel with rounded top corners, placed
 * below the scaffold's top inset. It shows a loading view while the state is Loading and the form
 * otherwise. The Content and Error states both render the same TaskCreateForm, which receives the
 * view model and the more-actions flag rather than the state itself.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.LoadingView
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateUiState
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.zsm.R

@Composable
fun TaskCreationBodyContent(
    innerPadding: PaddingValues,
    uiState: TaskCreateUiState,
    vm: TaskCreateViewModel,
    showMoreActionsSheet: Boolean,
) {
    // The layout direction turns the start and end insets into the correct left or right padding
    // in right-to-left locales.
    val direction = LocalLayoutDirection.current
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = innerPadding.calculateTopPadding())
                .clip(
                    RoundedCornerShape(
                        topStart =
                            dimensionResource(R.dimen.zf_core_20dp),
                        topEnd = dimensionResource(R.dimen.zf_core_20dp)
                    )
                )
                .background(colorResource(id = R.color.zf_core_white))
                .padding(
                    start = innerPadding.calculateStartPadding(direction),
                    end = innerPadding.calculateEndPadding(direction),
                    bottom = innerPadding.calculateBottomPadding()
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (uiState) {
            is TaskCreateUiState.Loading -> {
                LoadingView(backgroundColor = colorResource(R.color.zf_core_white))
            }

            is TaskCreateUiState.Content, is TaskCreateUiState.Error -> {
                // An Error state does not replace the form; it is drawn exactly as for Content.
                TaskCreateForm(
                    vm,
                    showMoreActionsSheet
                )
            }
        }
    }
}
