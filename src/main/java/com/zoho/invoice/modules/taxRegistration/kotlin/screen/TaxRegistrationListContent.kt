/*
 * Chooses what a Box shows for the tax registration list: a centred spinner while loading, an
 * empty state when there are no registrations, or the list itself. Loading, UI state and
 * registrations are read from State holders given at construction, so invoke recomposes as they
 * change. Row taps and row actions are passed to the view model.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel
import com.zoho.zsm.R

class TaxRegistrationListContent(
    private val listState: androidx.compose.foundation.text.contextmenu.internal.OpenTaxRegistrationAction,
    private val viewModel: TaxRegistrationListViewModel,
    private val isLoading: State<Boolean>,
    private val uiState: State<TaxRegistrationListState>,
    private val registrations: State<List<TaxRegistration>>,
) {
    @Composable
    fun BoxScope.invoke() {
        when {
            // The spinner also covers the Initial state with an empty list; without this, a screen
            // that has loaded nothing yet would fall through to EmptyState.
            isLoading.value || (uiState.value is TaxRegistrationListState.Initial && registrations.value.isEmpty()) -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = colorResource(R.color.zb_black_icon)
                    )
                }
            }

            // Reached only when not loading and the state is past Initial, or is Initial but
            // already has data, which is impossible here since the list is empty; so an empty list
            // after loading shows EmptyState.
            registrations.value.isEmpty() -> {
                EmptyState()
            }

            else -> {
                // The list is non-empty here. Clicks and action taps go straight to the view
                // model's handlers through method references.
                TaxRegistrationList(
                    registrations = registrations.value,
                    listState = listState,
                    onRegistrationClick = viewModel::onRegistrationClick,
                    onActionClick = viewModel::onRegistrationAction
                )
            }
        }
    }
}
