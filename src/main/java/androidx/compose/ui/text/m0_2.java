/*
 * Forwards a SaverScope and a VerbatimTtsAnnotation to SaversKt.r and returns that call's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class m0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.r((SaverScope) scope, (VerbatimTtsAnnotation) value);
    }
}
