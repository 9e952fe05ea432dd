/*
 * A three-way choice on the field a: 0 returns SafeActivityEmbeddingComponentProvider.B(), 1
 * returns EmptyFormSpec.a(), and any other value throws.
 */
package androidx.window.embedding;

import com.stripe.android.ui.core.elements.EmptyFormSpec;

import kotlin.jvm.functions.Function0;

public final class m1_2 implements Function0 {
    public final int a;

    public m1_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.B();
            case 1:
                return EmptyFormSpec.a();
            default:
                // Every value other than 0 and 1, negatives included, fails here with
                // IllegalStateException.
                throw new IllegalStateException("Creation AttachmentState not provided");
        }
    }
}
