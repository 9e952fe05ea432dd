/*
 * Returns where the platform's DST_OUT blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class DstOutBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.DST_OUT.ordinal();
    }
}
