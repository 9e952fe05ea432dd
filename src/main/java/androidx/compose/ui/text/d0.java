/*
 * Casts its arguments to SaverScope and Offset and returns what SaversKt.K gives for that pair.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function2;

public final class d0 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.K((SaverScope) scope, (Offset) value);
    }
}
