/*
 * Forwards a SaverScope and a LinkAnnotation.Clickable to SaversKt.t and returns that call's
 * result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class b0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.t((SaverScope) scope, (LinkAnnotation.Clickable) value);
    }
}
