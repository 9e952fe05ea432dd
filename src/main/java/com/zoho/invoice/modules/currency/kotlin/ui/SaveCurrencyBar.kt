/*
 * Draws the full-width save button at the bottom of the currency form. Whether the button is
 * enabled depends on two sources at once: the screen's save state and the isSaving flag of the
 * AddEditCurrency state. A click is handed to a DeferredActionCallback built from the view model
 * and currencyId.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.module.custommodule.details.ui.DeferredActionCallback
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddEditCurrency
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import com.zoho.zsm.R
import uistate.ExchangeRateScreenState as CurrencyBaseUiState

@Composable
internal fun SaveCurrencyBar(
    saveState: CurrencyBaseUiState<Unit>,
    currencyState: State<AddEditCurrency>,
    viewModel: CurrencyCreationViewModel,
    currencyId: String
) {
    // The insets combine the navigation bars, horizontal display cutouts and the IME, so the
    // button stays clear of the system bars, side cutouts and an open keyboard.
    Box(
        Modifier
            .fillMaxWidth()
            .windowInsetsPadding(
                WindowInsets.navigationBars
                    .union(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal))
                    .union(WindowInsets.ime)
            )
            .padding(dimensionResource(R.dimen.zf_size_10dp)), Alignment.TopStart
    ) {
        // Enabled while the save state is Idle and the current currency state does not report
        // isSaving; any other combination disables it.
        val isActionButtonEnabled = saveState is CurrencyBaseUiState.Idle && !currencyState.value.isSaving
        // No progress spinner is drawn here, so a save in progress shows only as a disabled
        // button; for example, while isSaving is true the button stays disabled even if the save
        // state is Idle.
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.save),
            enabled = isActionButtonEnabled,
            showProgress = false,
            contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
            onClick = DeferredActionCallback(viewModel, currencyId, 1),
        )
    }
}
