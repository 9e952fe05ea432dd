/*
 * Holds a nullable bottomSheet reference and a View together. Both start null, and the class has
 * no behavior.
 */
package com.zoho.invoice.handler.common;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class BottomSheetHolder {
    @org.jetbrains.annotations.Nullable
    public com.google.android.material.bottomsheet.b_2 bottomSheet;
    @org.jetbrains.annotations.Nullable
    public View view;
}
