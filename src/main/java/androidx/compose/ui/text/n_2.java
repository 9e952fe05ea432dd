/*
 * Casts its arguments to SaverScope and BaselineShift and returns the result of SaversKt.Z on
 * them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.BaselineShift;

import kotlin.jvm.functions.Function2;

public final class n_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.Z((SaverScope) scope, (BaselineShift) value);
    }
}
