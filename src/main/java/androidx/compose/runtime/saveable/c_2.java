/*
 * Wraps a Function1 fixed at construction so that invoking it casts the argument to a List and
 * returns MapSaverKt.a applied to that list and the wrapped function.
 */
package androidx.compose.runtime.saveable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    public final Function1 a;

    public c_2(Function1 function) {
        this.a = function;
    }

    @Override
    public final Object invoke(Object value) {
        Function1 function = this.a;
        return MapSaverKt.a((List) value, function);
    }
}
