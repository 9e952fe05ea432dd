/*
 * Returns where the platform's SRC_OUT blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class SrcOutBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.SRC_OUT.ordinal();
    }
}
