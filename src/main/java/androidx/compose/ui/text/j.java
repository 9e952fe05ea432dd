package androidx.compose.ui.text;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

/**
 * Function1 whose behaviour depends on the variant fixed at construction.
 */
public final class j implements Function1 {
    // Selects which function invoke() runs.
    public final int a;

    public j(int variant) {
        a = variant;
    }

    @Override
    public final Object invoke(Object value) {
        switch (a) {
            case 0:
                return SaversKt.D(value);
            default:
                {
                    // The cast still throws if the argument is not an IntSize, although the size
                    // is then ignored.
                    IntSize size = (IntSize) value;
                    // Packs x = 100 and y = 0 into one offset, whatever the size.
                    return IntOffset.box_impl(IntOffset.constructor_impl((long) 100 << 32 | 0 & 0xffffffffL));
                }
        }
    }
}
