/*
 * Composable body, held as a two-argument function, that shows a save button only while the
 * settings state holds a value and the base UI state is not loading. Both State objects are read
 * each time the body runs. The button's click handler is a
 * ZenmeRaSettingsScreenKt$ZenmeRaSettingsScreen$5$1 built around the held view model.
 */
package com.zoho.modules.settings.preference.vendorPortal.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.invoice.compose.components.ActionButton;
import com.zoho.invoice.model.BaseUiState;
import com.zoho.modules.settings.preference.vendorPortal.data.viewmodel.VendorPortalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import zenmera.AddExchangeRateDialog;

public final class ZenmeRaSaveButton implements Function2<Composer, Integer, Unit> {
    public final VendorPortalViewModel viewModel;
    public final State<AddExchangeRateDialog> settingsState;
    public final State<BaseUiState> baseUiState;
    public ZenmeRaSaveButton(VendorPortalViewModel zenmeRaViewModel, State<AddExchangeRateDialog> state, State<BaseUiState> state2) {
        this.viewModel = zenmeRaViewModel;
        this.settingsState = state;
        this.baseUiState = state2;
    }

    /**
     * The body is skipped only when num masked with 11 equals 2 and the composer reports skipping.
     * For example, num 2 on a skipping composer jumps to the group end, while num 0 always enters
     * the body.
     */
    public Unit invoke(Composer composer, Integer num) {
        if ((num.intValue() & 11) != 2 || !composer.getSkipping()) {
            // A null settings value or a loading state leaves the button out entirely; it is not
            // shown disabled. baseUiState must hold a non-null value, or the isLoading call
            // throws.
            if (this.settingsState.getValue() != null && !baseUiState.getValue().isLoading()) {
                ActionButton.Button(null, false, StringResources_androidKt.stringResource(com.zoho.zsm.R.string.save, composer, 0), 0L, 0L, null, new ZenmeRaSettingsScreenKt$ZenmeRaSettingsScreen$5$1(this.viewModel), composer, 0, 59);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
