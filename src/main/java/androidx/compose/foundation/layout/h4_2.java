/*
 * A Function1 with no fields that casts its argument to WindowInsetsHolder and returns
 * WindowInsetsPadding_androidKt.c applied to it.
 */
package androidx.compose.foundation.layout;

import kotlin.jvm.functions.Function1;

public final class h4_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return WindowInsetsPadding_androidKt.c((WindowInsetsHolder) p1);
    }
}
