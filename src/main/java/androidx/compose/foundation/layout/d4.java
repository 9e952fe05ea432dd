/*
 * Chooses among three single-argument callbacks by an index fixed at construction: an insets
 * lookup on a WindowInsetsHolder, a selection-magnifier call on an Offset, or a saver call on an
 * untyped value.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function1;

public final class d4 implements Function1 {
    public final int a;

    public d4(int index) {
        this.a = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // 0 and 1 select their own cases. Every other value reaches the saver branch, which is the
        // only branch that does not cast its argument.
        switch (this.a) {
            case 0:
                return WindowInsetsPadding_androidKt.g((WindowInsetsHolder) p1);
            case 1:
                return SelectionMagnifierKt.b((Offset) p1);
            default:
                return SaversKt.d(p1);
        }
    }
}
