/*
 * Returns where the platform's XOR blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class XorBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.XOR.ordinal();
    }
}
