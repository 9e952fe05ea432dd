/*
 * Bundles three one-argument lambdas over one captured object: a LazyGridState with a Float for
 * kind 0, a String with a semantics receiver for kind 1, and a FontFamilyResolverImpl with a
 * TypefaceRequest for the rest. In each branch the captured value is passed ahead of the argument.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;

import kotlin.jvm.functions.Function1;

public final class GridStateSwitchFunction1 implements Function1 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;
    /**
     * Must match the type that its kind expects, since invoke casts it before each call.
     */
    public final Object captured;

    public GridStateSwitchFunction1(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return LazyGridState.c((LazyGridState) this.captured, (Float) p1);
            case 1:
                return TimePickerKt.A((String) this.captured, (SemanticsPropertyReceiver) p1);
            default:
                return FontFamilyResolverImpl.d((FontFamilyResolverImpl) this.captured, (TypefaceRequest) p1);
        }
    }
}
