/*
 * An immutable value holding two display flags, one for a copy option and one for an underline.
 * Equality, hash code and string form are each built from both flags.
 */
package ui.drawing;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class FieldInteractionStyle {

    public final boolean showCopyOption;

    public final boolean showUnderline;

    public FieldInteractionStyle(final boolean showCopyOption, final boolean showUnderline) {
        this.showCopyOption = showCopyOption;
        this.showUnderline = showUnderline;
    }

    @Override
    public final boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof FieldInteractionStyle)) {
            return false;
        }
        FieldInteractionStyle fieldInteractionStyle = (FieldInteractionStyle) obj;
        return this.showCopyOption == fieldInteractionStyle.showCopyOption && this.showUnderline == fieldInteractionStyle.showUnderline;
    }

    @Override
    public final int hashCode() {
        // Computed as copy*31 + underline: (true, false) gives 1231*31+1237 = 39398, while (false,
        // true) gives 1237*31+1231 = 39578, so swapped flags hash differently.
        return Boolean.hashCode(this.showUnderline) + (Boolean.hashCode(this.showCopyOption) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return "FieldInteractionStyle(showCopyOption=" + this.showCopyOption + ", showUnderline=" + this.showUnderline + ")";
    }

}
