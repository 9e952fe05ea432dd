/*
 * Returns where the platform's LUMINOSITY blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class LuminosityBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.LUMINOSITY.ordinal();
    }
}
