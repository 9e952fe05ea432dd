/*
 * Casts the argument to EmbeddingBackend and returns EmbeddingBackend.Companion.b for it; an
 * argument of any other type throws ClassCastException.
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function1;

public final class s implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EmbeddingBackend it = (EmbeddingBackend) obj;
        return EmbeddingBackend.Companion.b(it);
    }
}
