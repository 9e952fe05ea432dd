/*
 * Lays out the custom module list's header in a column. The header is a top bar whose title comes
 * from uiState and whose back button calls the navigation action. When isFilterVisible is true, a
 * filter and sort bar driven by the view model follows, together with a spacer.
 */
package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.zoho.finance.core.ui.components.FinanceComposables
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleInfo
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.navigation.NavigationAction
import com.zoho.zsm.R

import filter.ui.FilterSortUiState
import topbar.CustomModuleTopBar

class ListColumnContent(
    private val uiState: State<CustomModuleInfo>,
    private val navigation: NavigationAction,
    private val isFilterVisible: MutableState<Boolean>,
    private val filterUIState: State<FilterSortUiState>,
    private val viewModel: CustomModuleListViewModel,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        Column(Modifier) {

            // The title and back arrow are built from the same uiState and navigation objects, and
            // the bar is given a 3dp start padding.
            CustomModuleTopBar(
                TitleContent(uiState),
                Modifier.padding(start = dimensionResource(id = R.dimen.zf_core_3dp)),
                BackArrowButtonContent(navigation),
                R.color.zf_core_white,
                null,
            )

            // Because the value is read during composition, toggling isFilterVisible adds or
            // removes both the bar and the 10dp spacer on recomposition.
            if (isFilterVisible.value) {
                // New handler objects wrapping viewModel are created on each pass, and the current
                // filter state is read from filterUIState.
                FilterSortBar(filterUIState.value,
                    FilterSelectionUpdater(viewModel),
                    SortSelectedAction(viewModel, 0),
                )
                FinanceComposables.SquareSpacer(R.dimen.zf_core_10dp, 0)
            }
        }
    }

}
