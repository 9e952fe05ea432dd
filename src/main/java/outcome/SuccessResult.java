/*
 * Marker value for a successful outcome, shared through INSTANCE. Every instance compares equal,
 * has the same fixed hash code and prints as "Success".
 */
package outcome;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class SuccessResult {
    @NotNull
    public static final SuccessResult INSTANCE = new SuccessResult();

    @Override
    public final boolean equals(@Nullable Object other) {
        // Any two SuccessResult objects are equal, even ones built separately, which keeps equals
        // consistent with the constant hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessResult)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -809503606;
    }

    @Override
    @NotNull
    public final String toString() {
        return "Success";
    }
}
