/*
 * The final field a chooses the result: 0 returns SafeActivityEmbeddingComponentProvider.p(), and
 * any other value returns EphemeralKeyManager.Factory.Default.a().
 */
package androidx.window.embedding;

import com.stripe.android.EphemeralKeyManager;

import kotlin.jvm.functions.Function0;

public final class a1_2 implements Function0 {
    public final int a;

    public a1_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.p();
            // Negative values also take this branch.
            default:
                return EphemeralKeyManager.Factory.Default.a();
        }
    }
}
