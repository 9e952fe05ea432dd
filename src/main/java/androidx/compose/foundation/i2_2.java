/*
 * Casts its argument to Integer and returns ScrollState.d for it; holds no state.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;

public final class i2_2 implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Integer it = (Integer) obj;
        return ScrollState.d(it);
    }
}
