/*
 * Draws the zf_voice_select_existing string resource in the theme's onSurface color. The shared
 * stateless INSTANCE is invoked with a composer and changed flags, and it skips when the flags
 * report no change. The color is looked up at draw time, so a theme change recolors the text.
 */
package com.zoho.invoice.ui.voiceInput.components;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectExistingTextComposable implements Function2 {
    public static final SelectExistingTextComposable INSTANCE = new SelectExistingTextComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing is captured, so skipping on unchanged flags can never leave stale text.
        if ((((Number) obj2).intValue() & 0x0B) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The string is resolved through the composer, so the resource lookup follows
            // configuration changes such as locale.
            ComposeJvm.Text(
                    StringResources_androidKt.stringResource(R.string.zf_voice_select_existing, composer, 0),
                    null, ComposeJvm.onSurface(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262138);
        }
        return Unit.INSTANCE;
    }
}
