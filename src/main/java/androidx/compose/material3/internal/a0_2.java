/*
 * Wraps BasicEdgeToEdgeDialog_androidKt.a() as a no-argument function, returning its result
 * unchanged on each invoke.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function0;

public final class a0_2 implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BasicEdgeToEdgeDialog_androidKt.a();
    }
}
