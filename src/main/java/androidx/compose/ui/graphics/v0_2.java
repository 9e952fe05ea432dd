/*
 * Holds two static helpers: one returns the ordinal of the platform HUE blend mode, the other
 * records a CoordinatorLayout's attribute data for a styleable.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class v0_2 {
    public static int a() {
        return android.graphics.BlendMode.HUE.ordinal();
    }

    public static void b(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
        // Passes 0 as the default style resource, so only the given style attribute goes with the
        // recorded data.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, 0);
    }
}
