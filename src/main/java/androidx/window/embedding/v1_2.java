/*
 * Holds a float b and the selector a: 0 passes b and the Float argument to
 * SplitAttributes.SplitType.Companion.a, and any other value returns a Dp fraction of b.
 */
package androidx.window.embedding;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;

public final class v1_2 implements Function1 {
    public final int a;
    public final float b;

    /**
     * The float comes first in the constructor but is stored in b, after the selector a.
     */
    public v1_2(float f, int i) {
        this.a = i;
        this.b = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                float realPercentage = ((Float) obj).floatValue();
                return SplitAttributes.SplitType.Companion.a(this.b, realPercentage);
            default:
                int rotation = ((Integer) obj).intValue();
                // A rotation of 0 gives 40% of b and any other rotation gives 32%, so b = 100
                // yields 40 dp versus 32 dp.
                return Dp.box_impl(rotation == 0 ? Dp.constructor_impl(this.b * 0.4f) : Dp.constructor_impl(this.b * 0.32f));
        }
    }
}
