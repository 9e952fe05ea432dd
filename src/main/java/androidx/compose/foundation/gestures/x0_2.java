/*
 * Wraps two no-argument boolean checks as one Function0, and the int fixed at construction decides
 * which check each invoke call returns, boxed as a Boolean.
 */
package androidx.compose.foundation.gestures;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.jvm.functions.Function0;

public final class x0_2 implements Function0 {
    /**
     * Selector set once in the constructor. 0 picks the first branch, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int a;

    public x0_2(int index) {
        this.a = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // the index picks which of the merged lambda bodies runs
        switch (this.a) {
            case 0:
                return Boolean.valueOf(DragGestureDetectorKt.a());
            default:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.e0());
        }
    }
}
