/*
 * Returns the result of RetainedValuesStoreRegistryKt.a() each time it is invoked.
 */
package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;

public final class h implements Function0 {
    @Override
    public final Object invoke() {
        return RetainedValuesStoreRegistryKt.a();
    }
}
