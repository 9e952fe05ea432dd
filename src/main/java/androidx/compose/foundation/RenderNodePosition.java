/*
 * Places the render node at the origin, with the given width and height as its bounds.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class RenderNodePosition {
    public static void setPosition(RenderNode $this$updateDisplayListIfDirty, int width, int height) {
        $this$updateDisplayListIfDirty.setPosition(0, 0, width, height);
    }
}
