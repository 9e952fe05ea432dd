/*
 * Returns the result of one of two no-argument functions, chosen by the variant fixed at
 * construction.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

public final class m implements Function0 {
    // Selects which function invoke() runs.
    public final int a;

    public m(int variant) {
        a = variant;
    }

    @Override
    public final Object invoke() {
        // Variant 0 calls SaveableStateHolderKt.a(); any other value, negatives included, falls
        // through to DebugProbesImpl.a().
        switch (a) {
            case 0:
                return SaveableStateHolderKt.a();
            default:
                return DebugProbesImpl.a();
        }
    }
}
