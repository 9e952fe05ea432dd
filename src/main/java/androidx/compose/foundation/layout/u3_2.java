/*
 * A Function3 with no fields that passes a Throwable, a WindowInsetsAnimationController and a
 * CoroutineContext, in that order, to WindowInsetsNestedScrollConnection.a and returns its result.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationController;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class u3_2 implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        return WindowInsetsNestedScrollConnection.a((Throwable) p1, (WindowInsetsAnimationController) p2, (CoroutineContext) p3);
    }
}
