package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value holder for the four button colors of an alert dialog; colors are packed longs compared
 * with Color semantics, not identity.
 */
@StabilityInferred(parameters = 1)
public final class AlertDialogButtonStyle {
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
        // Two styles are equal only when all four colors match.
        if (!Color.equals_impl0(this.positiveBtnBg, alertDialogButtonStyle.positiveBtnBg) || !Color.equals_impl0(this.positiveBtnTextColor, alertDialogButtonStyle.positiveBtnTextColor) || !Color.equals_impl0(this.negativeBtnBg, alertDialogButtonStyle.negativeBtnBg) || !Color.equals_impl0(this.negativeBtnTextColor, alertDialogButtonStyle.negativeBtnTextColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the four colors in field order, matching the fields
        // used by equals so equal styles hash alike.
        return Color.hashCode_impl(this.negativeBtnTextColor) + androidx.compose.animation.i_2.a(androidx.compose.animation.i_2.a(Color.hashCode_impl(this.positiveBtnBg) * 31, 31, this.positiveBtnTextColor), 31, this.negativeBtnBg);
    }

    @Override
    @NotNull
    public final String toString() {
        String positiveBtnBgText = Color.toString_impl(this.positiveBtnBg);
        String positiveBtnTextColorText = Color.toString_impl(this.positiveBtnTextColor);
        String negativeBtnBgText = Color.toString_impl(this.negativeBtnBg);
        String negativeBtnTextColorText = Color.toString_impl(this.negativeBtnTextColor);
        // Produces a data-class style text such as AlertDialogButtonStyle(positiveBtnBg=..., ...)
        // with each color rendered through Color.toString.
        return androidx.camera.core.processing.util.a_2.a(androidx.camera.camera2.internal.u0_2.a("AlertDialogButtonStyle(positiveBtnBg=", positiveBtnBgText, ", positiveBtnTextColor=", positiveBtnTextColorText, ", negativeBtnBg="), negativeBtnBgText, ", negativeBtnTextColor=", negativeBtnTextColorText, ")");
    }
}
