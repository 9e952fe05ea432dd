/*
 * Re-invokes TemplateAddCard with the stored text, modifier, enabled flag and changed flags. It
 * has no skip check of its own.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final int flags;

    public TemplateTextLambda(int flags, Modifier modifier, String text, boolean enabled) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        Composer composer = (Composer) value;
        // flags | 1 sets the lowest bit before updateChangedFlags adjusts it. For example, flags 6
        // becomes 7, and 7 stays 7. The incoming changed argument is ignored.
        TemplateCustomizeScreenKt.TemplateAddCard(RecomposeScopeImplKt.updateChangedFlags(flags | 1),
            composer,
            modifier,
            text,
            enabled);

        return Unit.INSTANCE;
    }
}
