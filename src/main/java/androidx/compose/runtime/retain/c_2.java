package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;

/**
 * Function0 whose result depends on the variant fixed at construction.
 */
public final class c_2 implements Function0<Boolean> {
    // Selects which function invoke() runs.
    public final int a;

    public c_2(int variant) {
        a = variant;
    }

    @Override
    public final Boolean invoke() {
        // Any variant yields Boolean.FALSE.
        switch (a) {
            // (Variant 0, a lambda internal to Compose's retained values store, is never built by the app and is left out.)
            default:
                return Boolean.FALSE;
        }
    }
}
