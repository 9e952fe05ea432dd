/*
 * Casts its arguments to SaverScope and FontWeight and returns the result of SaversKt.W on them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

public final class k_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.W((SaverScope) scope, (FontWeight) value);
    }
}
