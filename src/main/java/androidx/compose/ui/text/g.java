/*
 * Casts its arguments to SaverScope and TextDecoration and returns the result of SaversKt.p on
 * them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function2;

public final class g implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.p((SaverScope) scope, (TextDecoration) value);
    }
}
