/*
 * Maps an index chosen at construction to one of three single-argument callbacks: an insets
 * lookup, a selection-magnifier call on an AnimationVector2D, or a navigation-rail state call on a
 * Float.
 */
package androidx.compose.foundation.layout;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material3.ModalWideNavigationRailState;

import kotlin.jvm.functions.Function1;

public final class e4_2 implements Function1 {
    public final int a;

    public e4_2(int index) {
        this.a = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The argument must match the type cast in the chosen case. For example, index 2 with
        // anything but a Float throws ClassCastException.
        switch (this.a) {
            case 0:
                return WindowInsetsPadding_androidKt.d((WindowInsetsHolder) p1);
            case 1:
                return SelectionMagnifierKt.d((AnimationVector2D) p1);
            default:
                return ModalWideNavigationRailState.a((Float) p1);
        }
    }
}
