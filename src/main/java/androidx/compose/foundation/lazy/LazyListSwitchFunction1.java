/*
 * Bundles two one-argument lambdas. Kind 0 casts the argument to List before forwarding, while any
 * other kind forwards it uncast, so only kind 0 can fail here on a wrong argument type.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.ui.text.Savers_androidKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyListSwitchFunction1 implements Function1 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;

    public LazyListSwitchFunction1(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return LazyListState.a((List) p1);
            default:
                return Savers_androidKt.h(p1);
        }
    }
}
