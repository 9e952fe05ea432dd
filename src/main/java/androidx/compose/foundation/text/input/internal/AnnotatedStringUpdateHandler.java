/*
 * Wraps a node and an enabled flag as a one-argument function; each call casts its argument to
 * AnnotatedString and hands the flag, node and string to TextFieldDecoratorModifierNode's static
 * c, so a non-AnnotatedString argument throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class AnnotatedStringUpdateHandler implements Function1 {
    public final boolean enabled;

    public final TextFieldDecoratorModifierNode node;

    public AnnotatedStringUpdateHandler(final TextFieldDecoratorModifierNode node, final boolean enabled) {
        this.enabled = enabled;
        this.node = node;
    }

    @Override
    public final Object invoke(Object object) {
        return TextFieldDecoratorModifierNode.c(this.enabled, this.node, (AnnotatedString) object);
    }
}
