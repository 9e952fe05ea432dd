package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Four packed Compose colour values for dialog buttons, with value equality over all four.
 */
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
        // Colors are compared through Color.equals_impl0 because each long is the packed colour
        // representation and not a raw ARGB integer.
        if (!Color.equals_impl0(this.positiveBtnBg, alertDialogButtonStyle.positiveBtnBg) || !Color.equals_impl0(this.positiveBtnTextColor, alertDialogButtonStyle.positiveBtnTextColor) || !Color.equals_impl0(this.negativeBtnBg, alertDialogButtonStyle.negativeBtnBg) || !Color.equals_impl0(this.negativeBtnTextColor, alertDialogButtonStyle.negativeBtnTextColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash in field order positiveBtnBg, positiveBtnTextColor, negativeBtnBg,
        // negativeBtnTextColor, which agrees with equals.
        return Color.hashCode_impl(this.negativeBtnTextColor) + androidx.compose.animation.i_2.a(androidx.compose.animation.i_2.a(Color.hashCode_impl(this.positiveBtnBg) * 31, 31, this.positiveBtnTextColor), 31, this.negativeBtnBg);
    }

    @Override
    @NotNull
    public final String toString() {
        String positiveBg = Color.toString_impl(this.positiveBtnBg);
        String positiveTextColor = Color.toString_impl(this.positiveBtnTextColor);
        String negativeBg = Color.toString_impl(this.negativeBtnBg);
        String negativeTextColor = Color.toString_impl(this.negativeBtnTextColor);
        // Gives a data-class-style string, for example AlertDialogButtonStyle(positiveBtnBg=...,
        // ..., negativeBtnTextColor=...).
        return androidx.camera.core.processing.util.a_2.a(androidx.camera.camera2.internal.u0_2.a("AlertDialogButtonStyle(positiveBtnBg=", positiveBg, ", positiveBtnTextColor=", positiveTextColor, ", negativeBtnBg="), negativeBg, ", negativeBtnTextColor=", negativeTextColor, ")");
    }
}
