/*
 * Recomposition callback that keeps a modifier, a draw lambda and change flags, and on each call
 * reruns CanvasKt.c with them plus the new composer and flags.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class m0_2 implements Function2 {
    public final Modifier a;
    public final Function1 b;
    public final int c;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        return CanvasKt.c(this.a, this.b, this.c, composer, changed);
    }

    /**
     * The first parameter is stored in c and passed third, after the modifier and lambda.
     */
    public m0_2(int changed, Modifier modifier, Function1 content) {
        this.a = modifier;
        this.b = content;
        this.c = changed;
    }
}
