/*
 * Returns where the platform's SRC_ATOP blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class SrcAtopBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.SRC_ATOP.ordinal();
    }
}
