/*
 * Casts its arguments to SaverScope and TextIndent and returns the result of SaversKt.e on them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextIndent;

import kotlin.jvm.functions.Function2;

public final class i_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.e((SaverScope) scope, (TextIndent) value);
    }
}
