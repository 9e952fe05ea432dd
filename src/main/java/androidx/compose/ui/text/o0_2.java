/*
 * Forwards a SaverScope and a ParagraphStyle to SaversKt.e0 and returns that call's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class o0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.e0((SaverScope) scope, (ParagraphStyle) value);
    }
}
