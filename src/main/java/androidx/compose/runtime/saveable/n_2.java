/*
 * Returns whatever SaveableStateRegistryKt.a() produces each time it is invoked.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function0;

public final class n_2 implements Function0 {
    @Override
    public final Object invoke() {
        return SaveableStateRegistryKt.a();
    }
}
