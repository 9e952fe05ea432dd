/*
 * Value holder for the four colours of an alert dialog's positive and negative buttons, each
 * stored as a long. Equality, hashing and the string form all compare or print field by field. Two
 * styles built from the same four longs are therefore interchangeable as map keys or as Compose
 * state.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class AlertDialogButtonStyle {
    public final long negativeBtnBg;
    public final long negativeBtnTextColor;
    public final long positiveBtnBg;
    public final long positiveBtnTextColor;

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
        // Each long is the packed colour representation, so equal colours have equal longs.
        if (this.positiveBtnBg != alertDialogButtonStyle.positiveBtnBg || this.positiveBtnTextColor != alertDialogButtonStyle.positiveBtnTextColor || this.negativeBtnBg != alertDialogButtonStyle.negativeBtnBg || this.negativeBtnTextColor != alertDialogButtonStyle.negativeBtnTextColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order positiveBtnBg, positiveBtnTextColor,
        // negativeBtnBg, negativeBtnTextColor, using the same four fields as equals. For example,
        // field hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810; larger values wrap in int
        // arithmetic.
        return Long.hashCode(this.negativeBtnTextColor) + (((Long.hashCode(this.positiveBtnBg) * 31 + Long.hashCode(this.positiveBtnTextColor)) * 31 + Long.hashCode(this.negativeBtnBg)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // Colours print as unsigned hex, so a field holding -1 prints as ffffffffffffffff rather
        // than -1.
        String positiveBg = Long.toHexString(this.positiveBtnBg);
        String positiveTextColor = Long.toHexString(this.positiveBtnTextColor);
        String negativeBg = Long.toHexString(this.negativeBtnBg);
        String negativeTextColor = Long.toHexString(this.negativeBtnTextColor);
        return "AlertDialogButtonStyle(positiveBtnBg=" + positiveBg + ", positiveBtnTextColor=" + positiveTextColor + ", negativeBtnBg=" + negativeBg + ", negativeBtnTextColor=" + negativeTextColor + ")";
    }
}
