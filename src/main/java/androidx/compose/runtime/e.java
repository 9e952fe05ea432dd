/*
 * Exposes ComposableSingletons$RecomposerKt.a as a Function2 taking a Composer and an Integer
 * changed value.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class e implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        return ComposableSingletons$RecomposerKt.a((Composer) composer, (Integer) changed);
    }
}
