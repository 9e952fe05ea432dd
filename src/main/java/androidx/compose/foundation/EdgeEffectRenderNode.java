/*
 * Creates a RenderNode named for the overscroll edge effect; each call returns a new node.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class EdgeEffectRenderNode {
    public static RenderNode create() {
        RenderNode renderNode;
        renderNode = new RenderNode("AndroidEdgeEffectOverscrollEffect");
        return renderNode;
    }
}
