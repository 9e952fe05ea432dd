/*
 * Captures a content Function2 and an int key, and on invoke passes them with the Composer and the
 * Integer changed value to EffectsKt.a, content first and key second.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

public final class n_2 implements Function2 {
    public final Function2 a;
    public final int b;

    public n_2(int key, Function2 content) {
        this.a = content;
        this.b = key;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        return EffectsKt.a(this.a, this.b, composer, changed);
    }
}
