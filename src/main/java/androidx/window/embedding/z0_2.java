/*
 * The final field a picks the source: 0 returns SafeActivityEmbeddingComponentProvider.a(), and
 * any other value returns EphemeralKeyManager.a(), so an instance always answers from the same
 * branch.
 */
package androidx.window.embedding;

import com.stripe.android.EphemeralKeyManager;

import kotlin.jvm.functions.Function0;

public final class z0_2 implements Function0 {
    public final int a;

    public z0_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.a();
            default:
                return EphemeralKeyManager.a();
        }
    }
}
