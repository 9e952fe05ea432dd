/*
 * Casts its argument to Long and returns MagnifierNode$onAttach$1.a for it.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function1;

public final class m1_2 implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return MagnifierNode$onAttach$1.a((Long) obj);
    }
}
