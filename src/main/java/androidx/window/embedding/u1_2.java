/*
 * A three-way choice on the field a: 0 returns SafeActivityEmbeddingComponentProvider.a0(), 1
 * returns EmbeddedPaymentElementKtxKt.b(), and any other value returns
 * PlaceholderSpec.PlaceholderField.a().
 */
package androidx.window.embedding;

import com.stripe.android.paymentelement.EmbeddedPaymentElementKtxKt;
import com.stripe.android.ui.core.elements.PlaceholderSpec;

import kotlin.jvm.functions.Function0;

public final class u1_2 implements Function0 {
    public final int a;

    public u1_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.a0();
            case 1:
                return EmbeddedPaymentElementKtxKt.b();
            // No selector value throws; anything outside 0 and 1, negatives included, lands here.
            default:
                return PlaceholderSpec.PlaceholderField.a();
        }
    }
}
