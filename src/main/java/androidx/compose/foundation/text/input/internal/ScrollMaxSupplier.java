/*
 * Zero-argument supplier: kind 0 returns TextFieldDecoratorModifierNode's static k applied to the
 * captured node, and every other kind returns the maximum value of the captured ScrollState.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class ScrollMaxSupplier implements Function0 {
    public final int kind;

    public final Object target;

    public ScrollMaxSupplier(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = (TextFieldDecoratorModifierNode) this.target;
                return TextFieldDecoratorModifierNode.k(textFieldDecoratorModifierNode);
            default:
                // getMaxValue yields an int, which is boxed to Integer here to fit Function0's
                // Object result.
                return ((ScrollState) this.target).getMaxValue();
        }
    }
}
