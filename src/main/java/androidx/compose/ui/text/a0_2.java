/*
 * Casts its arguments to SaverScope and TextUnit and returns SaversKt.N's result; an argument of
 * any other type throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.TextUnit;

import kotlin.jvm.functions.Function2;

public final class a0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.N((SaverScope) scope, (TextUnit) value);
    }
}
