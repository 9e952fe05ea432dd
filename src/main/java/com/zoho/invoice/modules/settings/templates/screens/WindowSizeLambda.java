/*
 * Renders the template customize screen's SaveButton from the state's saveEnabled flag and the
 * held a_2 value, unless the composer skips.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.window.a_2;

import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WindowSizeLambda implements Function2 {
    public final TemplateUiState viewModel;
    public final a_2 windowSizeClass;

    public WindowSizeLambda(TemplateUiState viewModel, a_2 windowSizeClass) {
        this.viewModel = viewModel;
        this.windowSizeClass = windowSizeClass;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        final int changed = ((Number) value1).intValue();
        // For example, changed = 2 gives 2 & 11 = 2, so composition is skipped when allowed.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // saveEnabled is read at the time of composition, so the state object must be replaced
            // for the button to change.
            TemplateCustomizeScreenKt.SaveButton(viewModel.saveEnabled,
                windowSizeClass,
                composer,
                0);
        }

        return Unit.INSTANCE;
    }
}
