/*
 * Implements TextInclusionStrategy by returning TextInclusionStrategy.Companion.b applied to the
 * same two rectangles.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

public final class b1_2 implements TextInclusionStrategy {
    @Override
    public final boolean isIncluded(Rect rect, Rect otherRect) {
        return TextInclusionStrategy.Companion.b(rect, otherRect);
    }
}
