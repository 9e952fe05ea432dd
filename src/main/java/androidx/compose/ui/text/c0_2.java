/*
 * Casts its arguments to SaverScope and TextUnitType, calls SaversKt.u on them and returns the
 * result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.jvm.functions.Function2;

public final class c0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.u((SaverScope) scope, (TextUnitType) value);
    }
}
