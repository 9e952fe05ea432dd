/*
 * The field a, set once in the constructor, picks the result: 0 delegates to
 * SafeActivityEmbeddingComponentProvider.I(), and any other int delegates to
 * JsonElementSerializer.c().
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

public final class d0 implements Function0 {
    public final int a;

    public d0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.I();
            default:
                return JsonElementSerializer.c();
        }
    }
}
