/*
 * A stateless callback whose invoke returns SafeActivityEmbeddingComponentProvider.d0() each time.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

public final class r0 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.d0();
    }
}
