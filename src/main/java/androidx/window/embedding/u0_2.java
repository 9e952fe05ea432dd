/*
 * A stateless zero-argument callback that returns SafeActivityEmbeddingComponentProvider.c() on
 * each call.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

public final class u0_2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.c();
    }
}
