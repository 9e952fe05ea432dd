/*
 * Bundles two saver lambdas that each take a SaverScope followed by a value; the kind picks the
 * target and its result is returned.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.style.TextMotion;

import kotlin.jvm.functions.Function2;

public final class CardBindingInitializer implements Function2 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;

    public CardBindingInitializer(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Both branches take a SaverScope first, so the cast is done once before the switch; a p1
        // that is not a SaverScope throws ClassCastException whatever the kind.
        SaverScope scope = (SaverScope) p1;
        switch (this.kind) {
            case 0:
                return LazyListState.b(scope, (LazyListState) p2);
            default:
                return Savers_androidKt.c(scope, (TextMotion.Linearity) p2);
        }
    }
}
