/*
 * Casts its arguments to SaverScope and TextGeometricTransform and returns the result of
 * SaversKt.g on that pair.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextGeometricTransform;

import kotlin.jvm.functions.Function2;

public final class h implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.g((SaverScope) scope, (TextGeometricTransform) value);
    }
}
