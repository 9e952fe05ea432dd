/*
 * The field a decides the result: 0 returns SafeActivityEmbeddingComponentProvider.r(), and any
 * other value returns Unit.INSTANCE without doing further work.
 */
package androidx.window.embedding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class h1_2 implements Function0 {
    public final int a;

    public h1_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.r();
            default:
                return Unit.INSTANCE;
        }
    }
}
