/*
 * Zero-argument function dispatching on kind: kind 0 returns TextFieldDecoratorModifierNode's
 * static i for the captured node, and every other kind returns CustomerSheetActivity's static c0
 * for the captured activity.
 */
package androidx.compose.foundation.text.input.internal;

import com.stripe.android.customersheet.CustomerSheetActivity;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public final Object target;

    public ValueSupplier(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.i((TextFieldDecoratorModifierNode) this.target);
            default:
                return CustomerSheetActivity.c0((CustomerSheetActivity) this.target);
        }
    }
}
