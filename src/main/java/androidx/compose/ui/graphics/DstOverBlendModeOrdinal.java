/*
 * Returns where the platform's DST_OVER blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class DstOverBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.DST_OVER.ordinal();
    }
}
