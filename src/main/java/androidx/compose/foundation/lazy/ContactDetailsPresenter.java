/*
 * Bundles two three-argument lambdas that each also need one object captured at construction. On
 * invoke, the kind selects the target, and the captured object is cast to that target's type and
 * passed ahead of the call's own arguments.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class ContactDetailsPresenter implements Function3 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;
    /**
     * Its type depends on kind: a Function4 for kind 0 and a BufferedChannel for every other kind;
     * the cast in invoke fails if they do not match.
     */
    public final Object captured;

    public ContactDetailsPresenter(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return LazyListScope.b((Function4) this.captured, (LazyItemScope) p1, (Composer) p2, (Integer) p3);
            default:
                // Only p1 is cast here; p2 and p3 are handed on as plain objects.
                return BufferedChannel.b((BufferedChannel) this.captured, (SelectInstance) p1, p2, p3);
        }
    }
}
