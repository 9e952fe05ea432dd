package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

/**
 * Casts its argument to Float and returns TargetedFlingBehaviorKt.a applied to it.
 */
public final /* synthetic */ class TargetedFlingMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TargetedFlingBehaviorKt.a((Float) obj);
    }
}
