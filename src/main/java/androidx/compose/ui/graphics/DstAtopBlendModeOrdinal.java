/*
 * Returns where the platform's DST_ATOP blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class DstAtopBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.DST_ATOP.ordinal();
    }
}
