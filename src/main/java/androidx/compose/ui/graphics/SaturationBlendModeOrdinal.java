/*
 * Returns where the platform's SATURATION blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class SaturationBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.SATURATION.ordinal();
    }
}
