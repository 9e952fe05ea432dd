/*
 * The field a, fixed at construction, selects the branch: 0 returns
 * SafeActivityEmbeddingComponentProvider.i0(), and any other value, negatives included, returns
 * DefaultCardNumberController.k().
 */
package androidx.window.embedding;

import com.stripe.android.ui.core.elements.DefaultCardNumberController;

import kotlin.jvm.functions.Function0;

public final class c1_2 implements Function0 {
    public final int a;

    public c1_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.i0();
            default:
                return DefaultCardNumberController.k();
        }
    }
}
