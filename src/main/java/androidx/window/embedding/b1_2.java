/*
 * A stateless zero-argument callback that returns SafeActivityEmbeddingComponentProvider.z() on
 * each call.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

public final class b1_2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.z();
    }
}
