/*
 * Holds two static helpers: one returns the ordinal of the platform MULTIPLY blend mode, the other
 * records a CoordinatorLayout's attribute data for a styleable.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class u0_2 {
    public static int a() {
        return android.graphics.BlendMode.MULTIPLY.ordinal();
    }

    public static void b(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleRes) {
        // Passes 0 as the default style attribute, so only the given style resource goes with the
        // recorded data.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, defStyleRes);
    }
}
