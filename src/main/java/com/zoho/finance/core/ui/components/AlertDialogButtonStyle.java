/*
 * Holds four packed color values for the positive and negative buttons of an alert dialog and
 * gives them value semantics. equals and hashCode depend on exactly these four longs, so two
 * styles built from the same colors compare equal and hash alike.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class AlertDialogButtonStyle {
    /**
     * All four colors are kept as raw longs and never converted here, so equality means exact
     * numeric comparison of each value.
     */
    public final long positiveBtnBg;
    public final long positiveBtnTextColor;
    public final long negativeBtnBg;
    public final long negativeBtnTextColor;

    public AlertDialogButtonStyle(long positiveBtnBg, long positiveBtnTextColor, long negativeBtnBg, long negativeBtnTextColor) {
        this.positiveBtnBg = positiveBtnBg;
        this.positiveBtnTextColor = positiveBtnTextColor;
        this.negativeBtnBg = negativeBtnBg;
        this.negativeBtnTextColor = negativeBtnTextColor;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertDialogButtonStyle)) {
            return false;
        }
        AlertDialogButtonStyle alertDialogButtonStyle = (AlertDialogButtonStyle) other;
        // A single differing color makes the styles unequal, and every check is a plain primitive
        // comparison.
        if (this.positiveBtnBg != alertDialogButtonStyle.positiveBtnBg || this.positiveBtnTextColor != alertDialogButtonStyle.positiveBtnTextColor || this.negativeBtnBg != alertDialogButtonStyle.negativeBtnBg || this.negativeBtnTextColor != alertDialogButtonStyle.negativeBtnTextColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes from left to right with multiplier 31, and overflow wraps
        // silently. For example, with every field 1L each Long.hashCode is 1, giving
        // ((1*31+1)*31+1)*31+1 = 30784.
        return Long.hashCode(this.negativeBtnTextColor) + (((Long.hashCode(this.positiveBtnBg) * 31 + Long.hashCode(this.positiveBtnTextColor)) * 31 + Long.hashCode(this.negativeBtnBg)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        String positiveBtnBgText = Long.toHexString(this.positiveBtnBg);
        String positiveBtnTextColorText = Long.toHexString(this.positiveBtnTextColor);
        String negativeBtnBgText = Long.toHexString(this.negativeBtnBg);
        String negativeBtnTextColorText = Long.toHexString(this.negativeBtnTextColor);
        // Produces a data-class style text such as AlertDialogButtonStyle(positiveBtnBg=..., ...)
        // with each packed color in hex.
        return "AlertDialogButtonStyle(positiveBtnBg=" + positiveBtnBgText + ", positiveBtnTextColor=" + positiveBtnTextColorText + ", negativeBtnBg=" + negativeBtnBgText + ", negativeBtnTextColor=" + negativeBtnTextColorText + ")";
    }
}
