/*
 * Draws the text captured at construction in the onSurface color of the current MaterialTheme
 * color scheme. Skips when the call is unchanged.
 */
package com.zoho.invoice.ui.voiceInput.components;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelTextComposable implements Function2 {
    /**
     * Shown as given; no formatting or resource lookup is applied.
     */
    public final String text;

    public LabelTextComposable(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 0x0B) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The color comes from the theme at draw time, so a theme change recolors the label on
            // recomposition.
            ComposeJvm.Text(this.text, null,
                    ComposeJvm.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262138);
        }
        return Unit.INSTANCE;
    }
}
