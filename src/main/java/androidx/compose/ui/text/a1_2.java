/*
 * Implements TextInclusionStrategy by deferring to TextInclusionStrategy.Companion.a, and adds a
 * static helper that appends a number formatted by the given DecimalFormat, followed by a suffix,
 * to a builder.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

import java.text.DecimalFormat;

public final class a1_2 implements TextInclusionStrategy {
    public static void a(DecimalFormat format, long value, StringBuilder builder, String suffix) {
        builder.append(format.format(value));
        builder.append(suffix);
    }

    @Override
    public boolean isIncluded(Rect rect, Rect otherRect) {
        return TextInclusionStrategy.Companion.a(rect, otherRect);
    }
}
