/*
 * Folds a list's hashCode into a running hash as (list hash + accumulator) × multiplier.
 */
package androidx.compose.foundation.layout;

import java.util.List;

public final class ListHashStep {
    public static int step(int accumulator, int multiplier, List items) {
        return (items.hashCode() + accumulator) * multiplier;
    }
}
