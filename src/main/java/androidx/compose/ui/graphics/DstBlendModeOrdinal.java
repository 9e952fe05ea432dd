/*
 * Returns where the platform's DST blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class DstBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.DST.ordinal();
    }
}
