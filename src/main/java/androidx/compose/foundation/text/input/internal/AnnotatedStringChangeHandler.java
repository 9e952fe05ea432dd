/*
 * Wraps a node and an enabled flag as a one-argument function; each call casts its argument to
 * AnnotatedString and passes the flag, the node and that string to
 * TextFieldDecoratorModifierNode's static l, returning its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class AnnotatedStringChangeHandler implements Function1 {
    public final boolean enabled;

    public final TextFieldDecoratorModifierNode node;

    public AnnotatedStringChangeHandler(final TextFieldDecoratorModifierNode node, final boolean enabled) {
        this.enabled = enabled;
        this.node = node;
    }

    @Override
    public final Object invoke(Object object) {
        return TextFieldDecoratorModifierNode.l(this.enabled, this.node, (AnnotatedString) object);
    }
}
