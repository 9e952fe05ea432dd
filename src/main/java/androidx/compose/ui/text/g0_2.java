/*
 * Casts its arguments to SaverScope and Locale and returns the result of SaversKt.a0 on them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.intl.Locale;

import kotlin.jvm.functions.Function2;

public final class g0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.a0((SaverScope) scope, (Locale) value);
    }
}
