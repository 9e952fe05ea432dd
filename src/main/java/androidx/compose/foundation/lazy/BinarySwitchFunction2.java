/*
 * Bundles three two-argument lambdas behind one Function2. The kind, fixed at construction,
 * selects the target, both arguments are cast to its parameter types, and the call's result is
 * returned unchanged.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.saveable.SaverScope;

import com.stripe.android.paymentsheet.forms.FormViewModel;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;

public final class BinarySwitchFunction2 implements Function2 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;

    public BinarySwitchFunction2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return ((LazyListState.Companion) null).a((SaverScope) p1, (LazyListState) p2);
            case 1:
                return FormViewModel.c((Set) p1, (Set) p2);
            // Any kind other than 0 or 1 falls through to here, and both arguments are passed on
            // without any cast.
            default:
                return ConcurrentWeakMap.a(p1, p2);
        }
    }
}
