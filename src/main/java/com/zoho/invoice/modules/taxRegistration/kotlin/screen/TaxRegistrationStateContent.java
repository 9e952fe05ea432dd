/*
 * Composable lambda that reads the current TaxRegistrationUiState and draws
 * TaxRegistrationActions, passing four callback objects that are each bound to the same view
 * model. Because the state is read inside this lambda, Compose recomposes it whenever that state
 * changes.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState;
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaxRegistrationStateContent implements Function2<Composer, Integer, Unit> {
    public final State<TaxRegistrationUiState> $uiState;
    public final TaxRegistrationViewModel $viewModel;

    public TaxRegistrationStateContent(TaxRegistrationViewModel viewModel, State<TaxRegistrationUiState> state) {
        this.$viewModel = viewModel;
        this.$uiState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        if ((((Integer) num).intValue() & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            TaxRegistrationViewModel taxRegistrationViewModel = this.$viewModel;
            // The four callbacks are created on every run and keep the view model captured at
            // construction. Their order must match TaxRegistrationActions' parameter order, so
            // swapping two of them would link a button to the wrong view-model action.
            TaxRegistrationScreenKt.TaxRegistrationActions(this.$uiState.getValue(),
                    new TaxRegistrationScreenKt$TaxRegistrationScreen$12$1(taxRegistrationViewModel),
                    new TaxRegistrationScreenKt$TaxRegistrationScreen$12$2(taxRegistrationViewModel),
                    new TaxRegistrationScreenKt$TaxRegistrationScreen$12$3(taxRegistrationViewModel),
                    new TaxRegistrationScreenKt$TaxRegistrationScreen$12$4(taxRegistrationViewModel), composer2, 8);
        }
        return Unit.INSTANCE;
    }
}
