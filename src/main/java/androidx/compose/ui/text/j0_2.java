/*
 * Casts its arguments to SaverScope and LineHeightStyle.Trim and returns the result of SaversKt.R
 * on them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import kotlin.jvm.functions.Function2;

public final class j0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.R((SaverScope) scope, (LineHeightStyle.Trim) value);
    }
}
