/*
 * Static helper that passes four floats, order unchanged, to addVisibleLineBounds on the given
 * CursorAnchorInfo.Builder, which reads them as left, top, right, bottom.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorInfoHelper {
    public static void addVisibleLineBounds(final CursorAnchorInfo.Builder builder, final float n, final float n2, final float n3, final float n4) {
        builder.addVisibleLineBounds(n, n2, n3, n4);
    }
}
