/*
 * A Function3 with no fields that forwards a Modifier, the Composer and an Integer, still boxed,
 * to WindowInsetsConnection_androidKt.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class i3_2 implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        return WindowInsetsConnection_androidKt.b((Modifier) p1, (Composer) p2, (Integer) p3);
    }
}
