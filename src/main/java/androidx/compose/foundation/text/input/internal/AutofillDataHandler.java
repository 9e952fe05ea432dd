/*
 * Wraps a node and an enabled flag as a one-argument function; each call casts its argument to
 * FillableData and passes the flag, node and data to TextFieldDecoratorModifierNode's static x.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.autofill.FillableData;

import kotlin.jvm.functions.Function1;

public final class AutofillDataHandler implements Function1 {
    public final boolean enabled;

    public final TextFieldDecoratorModifierNode node;

    public AutofillDataHandler(final TextFieldDecoratorModifierNode node, final boolean enabled) {
        this.enabled = enabled;
        this.node = node;
    }

    @Override
    public final Object invoke(Object object) {
        return TextFieldDecoratorModifierNode.x(this.enabled, this.node, (FillableData) object);
    }
}
