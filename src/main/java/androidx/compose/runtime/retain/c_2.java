package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;

/**
 * Function0 whose result depends on the variant fixed at construction.
 */
public final class c_2 implements Function0 {
    // Selects which function invoke() runs.
    public final int a;

    public c_2(int variant) {
        a = variant;
    }

    @Override
    public final Object invoke() {
        // Variant 0 delegates to ManagedRetainedValuesStoreKt.a(); any other value yields
        // Boolean.FALSE.
        switch (a) {
            case 0:
                return ManagedRetainedValuesStoreKt.a();
            default:
                return Boolean.FALSE;
        }
    }
}
