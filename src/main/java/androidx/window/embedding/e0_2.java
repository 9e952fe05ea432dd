/*
 * The field a chooses the call: 0 returns SafeActivityEmbeddingComponentProvider.i(), and every
 * other value, including negatives, returns JsonElementSerializer.d().
 */
package androidx.window.embedding;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonElementSerializer;

public final class e0_2 implements Function0 {
    public final int a;

    public e0_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.i();
            default:
                return JsonElementSerializer.d();
        }
    }
}
