/*
 * Forwards a SaverScope and an UrlAnnotation to SaversKt.H and returns that call's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class p0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.H((SaverScope) scope, (UrlAnnotation) value);
    }
}
