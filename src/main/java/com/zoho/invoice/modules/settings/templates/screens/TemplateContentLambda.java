/*
 * Renders the template module header from the UI state's loading flag and module name together
 * with the given m0_2 value.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;

import com.stripe.android.ui.core.elements.m0_2;
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateContentLambda implements Function2 {
    public final TemplateViewerScreenUiState viewModel;
    public final m0_2 formState;

    public TemplateContentLambda(TemplateViewerScreenUiState viewModel, m0_2 formState) {
        this.viewModel = viewModel;
        this.formState = formState;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        // The same skip rule as elsewhere: the masked flags must equal 2 and the composer must
        // allow skipping.
        if ((((Number)value1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both fields are read from the state on each run, so a new state object only shows up
            // once this lambda is invoked again.
            TemplateViewerScreenKt.TemplateModuleHeader(viewModel.loading, viewModel.moduleName, formState, composer, 0);
        }

        return Unit.INSTANCE;
    }
}
