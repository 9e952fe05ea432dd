/*
 * Returns where the platform's SRC_OVER blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class SrcOverBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.SRC_OVER.ordinal();
    }
}
