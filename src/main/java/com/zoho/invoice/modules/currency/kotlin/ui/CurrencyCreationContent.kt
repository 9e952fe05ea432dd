/*
 * Fills the currency form screen with a white, padded box and picks its body from the save state:
 * a full-size loading indicator while the state is Idle, and the add-currency form when it is
 * Error or ContentState.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import loading.LoadingIndicator
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.zsm.R
import uistate.ExchangeRateScreenState as CurrencyBaseUiState

@Composable
internal fun CurrencyCreationContent(
    innerPadding: PaddingValues,
    saveState: CurrencyBaseUiState<Unit>,
    viewModel: CurrencyCreationViewModel,
    hasAllEntities: Boolean,
    hasOrg: Boolean,
    currencyId: String
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.zb_white))
            .padding(innerPadding),
        Alignment.TopStart
    ) {
        when (saveState) {
            is CurrencyBaseUiState.Idle -> {
                LoadingIndicator(modifier = Modifier.fillMaxSize())
            }

            is CurrencyBaseUiState.Error, is CurrencyBaseUiState.ContentState -> {
                // The form gets true for any non-empty currencyId and false for an empty one; an
                // Error state keeps the form on screen rather than replacing it with a separate
                // error view.
                AddCurrencyContent(viewModel, hasAllEntities, hasOrg, currencyId.isNotEmpty())
            }
        }
    }

}
