/*
 * Forwards a SaverScope and a LinkAnnotation.Url to SaversKt.Y and returns that call's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class m implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.Y((SaverScope) scope, (LinkAnnotation.Url) value);
    }
}
