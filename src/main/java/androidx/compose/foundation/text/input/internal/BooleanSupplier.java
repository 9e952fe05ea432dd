/*
 * Zero-argument function that picks by kind which static predicate to run on the captured target
 * and boxes the boolean it returns. Kind 0 needs a CoreTextFieldSemanticsModifierNode target;
 * every other kind needs a SafeActivityEmbeddingComponentProvider, or the cast throws
 * ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class BooleanSupplier implements Function0 {
    public final int kind;

    public final Object target;

    public BooleanSupplier(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        boolean b;
        switch (this.kind) {
            case 0:
                b = CoreTextFieldSemanticsModifierNode.f((CoreTextFieldSemanticsModifierNode) this.target);
                break;
            default:
                b = SafeActivityEmbeddingComponentProvider.K((SafeActivityEmbeddingComponentProvider) this.target);
                break;
        }
        return Boolean.valueOf(b);
    }
}
