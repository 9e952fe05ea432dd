/*
 * Forwards a SaverScope and an AnnotatedString.Range to SaversKt.Q and returns that call's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class e0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.Q((SaverScope) scope, (AnnotatedString.Range) value);
    }
}
