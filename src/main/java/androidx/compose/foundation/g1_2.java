/*
 * Composed-modifier factory that holds an indication and an interaction source and forwards them,
 * with the modifier, composer and change flags, to IndicationKt.b.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class g1_2 implements Function3 {
    public final Indication a;
    public final InteractionSource b;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier composed = (Modifier) obj;
        Composer composer = (Composer) obj2;
        // Unboxing throws NullPointerException if the third argument is null.
        int changed = (Integer) obj3;
        return IndicationKt.b(this.a, this.b, composed, composer, changed);
    }

    /**
     * The interaction source comes first here, while invoke passes the indication first.
     */
    public g1_2(InteractionSource interactionSource, Indication indication) {
        this.a = indication;
        this.b = interactionSource;
    }
}
