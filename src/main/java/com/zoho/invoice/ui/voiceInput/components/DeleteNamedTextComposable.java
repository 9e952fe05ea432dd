/*
 * Shows a delete prompt naming one item. The zf_voice_delete_named string is formatted with that
 * item's name and drawn in the error status color. The item is captured at construction, and each
 * invocation reads its display name at draw time.
 */
package com.zoho.invoice.ui.voiceInput.components;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteNamedTextComposable implements Function2 {
    /**
     * Source of the name shown in the prompt; it is read on every non-skipped invocation rather
     * than copied at construction.
     */
    public final CustomizeUpdateScope item;

    public DeleteNamedTextComposable(CustomizeUpdateScope customizeUpdateScope) {
        this.item = customizeUpdateScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 0x0B) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CustomizeUpdateScope item = this.item;
            String name = item.displayName;
            // An empty display name falls back to fallbackName. For example, displayName "" and
            // fallbackName "Item 2" put "Item 2" into the formatted string.
            if (name.length() == 0) {
                name = item.fallbackName;
            }
            // The format arguments are passed as an array, so the resource must hold one
            // placeholder for the name.
            ComposeJvm.Text(StringResources_androidKt.stringResource(R.string.zf_voice_delete_named,
                    new Object[]{name}, composer, 64), null,
                    ColorResources_androidKt.colorResource(R.color.zf_voice_status_error, composer, 0),
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262138);
        }
        return Unit.INSTANCE;
    }
}
