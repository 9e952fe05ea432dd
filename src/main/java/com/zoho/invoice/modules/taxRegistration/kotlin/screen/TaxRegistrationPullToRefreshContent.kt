/*
 * Builds the pull-to-refresh body of the tax registration list screen. It reads several State
 * holders at composition time and fills the padded screen area with a PullToRefreshBox. That box
 * gets an indicator bound to the same pull state and refreshing flag, plus list content built from
 * the view model and row data.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.contextmenu.internal.OpenTaxRegistrationAction
import androidx.compose.material3.im_2
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListUiState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel

internal class TaxRegistrationPullToRefreshContent(
    private val isRefreshing: State<Boolean>,
    private val viewModel: TaxRegistrationListViewModel,
    private val onRowClick: OpenTaxRegistrationAction,
    private val isEmpty: State<Boolean>,
    private val uiState: State<TaxRegistrationListUiState>,
    private val taxRegistrations: State<List<TaxRegistration>>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The pull state is remembered so it survives recompositions and is shared by the box and
        // its indicator.
        val pullRefreshState = rememberPullToRefreshState()
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(padding)

        // isRefreshing is read here, so a change to that State recomposes this call with the new
        // flag.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = im_2(viewModel, 3),
            modifier = contentModifier,
            state = pullRefreshState,
            indicator = PullToRefreshIndicatorContent(
                pullRefreshState,
                isRefreshing
            ),
            content = TaxRegistrationListContent(
                onRowClick,
                viewModel,
                isEmpty,
                uiState,
                taxRegistrations
            )
        )
    }
}
