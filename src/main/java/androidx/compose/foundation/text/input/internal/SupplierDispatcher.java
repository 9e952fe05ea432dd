/*
 * Zero-argument function dispatching on kind: kind 0 returns CoreTextFieldSemanticsModifierNode's
 * static m for the captured node, and every other kind treats the target as a Function0 and hands
 * it to CvcRecollectionScreenKt.b.
 */
package androidx.compose.foundation.text.input.internal;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;

import kotlin.jvm.functions.Function0;

public final class SupplierDispatcher implements Function0 {
    public final int kind;

    public final Object target;

    public SupplierDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.m((CoreTextFieldSemanticsModifierNode) this.target);
            default:
                return CvcRecollectionScreenKt.b((Function0) this.target);
        }
    }
}
