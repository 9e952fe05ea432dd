/*
 * Forwards a SaverScope and a List to SaversKt.g0 and returns that call's result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class o implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaversKt.g0((SaverScope) scope, (List) value);
    }
}
