/*
 * Runs CloseBar with the action stored at construction whenever Compose invokes it, unless the
 * change bits allow skipping.
 */
package com.zoho.invoice.ui.voiceInput.screens;

import androidx.compose.runtime.Composer;

import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that draws the close bar for the given action.
public final class VoiceInputContentLambda implements Function2 {
    /**
     * Passed unchanged to CloseBar on each run that is not skipped.
     */
    public final AutoCompleteAction content;

    public VoiceInputContentLambda(AutoCompleteAction content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // Bits under mask 11 equal to 2 mean no known change; with skipping allowed, the previous
        // output is kept.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // A changed mask of 0 leaves CloseBar to compare its argument itself.
            VoiceInputComponentsKt.CloseBar(content, $composer, 0);
        }
        return Unit.INSTANCE;
    }
}
