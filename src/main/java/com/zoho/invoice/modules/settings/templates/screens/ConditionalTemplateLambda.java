/*
 * Draws the template viewer's save button only while visible is true. It passes the button the UI
 * state's loading flag and a click handler built from walletCallbacks.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.input.internal.n_2;

import com.stripe.android.link.ui.wallet.OpenAdvancedSearchAction;
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalTemplateLambda implements Function2 {
    public final boolean visible;
    public final TemplateViewerScreenUiState viewModel;
    public final OpenAdvancedSearchAction walletCallbacks;

    public ConditionalTemplateLambda(boolean visible, TemplateViewerScreenUiState viewModel, OpenAdvancedSearchAction walletCallbacks) {
        this.visible = visible;
        this.viewModel = viewModel;
        this.walletCallbacks = walletCallbacks;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        int changed = ((Number) value1).intValue();
        // Skips when the changed bits masked with 11 equal 2 and the composer allows skipping. For
        // example, 6 & 11 = 2, while 7 & 11 = 3.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (visible) {
            boolean loading = viewModel.loading;
            composer.startReplaceGroup(-1513825777);
            OpenAdvancedSearchAction walletCallbacks = this.walletCallbacks;
            // The n_2 handler is rebuilt only when walletCallbacks differs from the last
            // composition or nothing is stored yet. Otherwise the remembered instance is reused.
            boolean changed1 = composer.changed(walletCallbacks);
            Object obj = composer.rememberedValue();
            if (changed1 || obj == Composer.Companion.getEmpty()) {
                obj = new n_2(walletCallbacks, 2);
                composer.updateRememberedValue(obj);
            }
            // This must pair with startReplaceGroup above, or the composer's group structure
            // breaks.
            composer.endReplaceGroup();
            // loading is read from the state each time this body runs, so the button follows the
            // latest value.
            TemplateViewerScreenKt.SaveTemplateButton(loading, (Function0) obj, composer, 0);
        }

        return Unit.INSTANCE;
    }
}
