/*
 * Returns where the platform's OVERLAY blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class OverlayBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.OVERLAY.ordinal();
    }
}
