/*
 * Forwards a SaverScope and a TextRange to SaversKt.X and returns that call's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class p implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.X((SaverScope) scope, (TextRange) value);
    }
}
