/*
 * Orders Invalidation objects with GapComposerKt.a, for use where a Comparator is required, such
 * as sorting.
 */
package androidx.compose.runtime;

import java.util.Comparator;

public final class u_2 implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return GapComposerKt.a((Invalidation) first, (Invalidation) second);
    }
}
