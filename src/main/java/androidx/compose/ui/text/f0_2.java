/*
 * Casts its arguments to SaverScope and LocaleList, calls SaversKt.M on them and returns the
 * result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.intl.LocaleList;

import kotlin.jvm.functions.Function2;

public final class f0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.M((SaverScope) scope, (LocaleList) value);
    }
}
