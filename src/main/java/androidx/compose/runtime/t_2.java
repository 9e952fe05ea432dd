/*
 * Captures a RememberManager and a SlotWriter, and on each invoke passes them with an Integer
 * index and a value to GapComposerKt.b.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;

import kotlin.jvm.functions.Function2;

public final class t_2 implements Function2 {
    public final RememberManager a;
    public final SlotWriter b;

    /**
     * The constructor takes the writer first, but the call passes the remember manager first.
     */
    public t_2(SlotWriter slotWriter, RememberManager rememberManager) {
        this.a = rememberManager;
        this.b = slotWriter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int index = (Integer) first;
        return GapComposerKt.b(this.a, this.b, index, second);
    }
}
