/*
 * Packs two one-argument lambdas into one Function1 class: the kind set at construction picks
 * which static target gets the argument, cast to that target's parameter type.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material.ProgressIndicatorKt;

import kotlin.jvm.functions.Function1;

public final class AddressSlot implements Function1 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;

    public AddressSlot(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return LazyListScope.a((Integer) p1);
            default:
                // Every kind other than 0 reaches this branch, so p1 must then be a
                // KeyframesSpecConfig or the cast throws ClassCastException.
                return ProgressIndicatorKt.t((KeyframesSpec.KeyframesSpecConfig) p1);
        }
    }
}
