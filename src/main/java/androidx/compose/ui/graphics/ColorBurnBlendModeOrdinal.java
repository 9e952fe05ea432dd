/*
 * Returns where the platform's COLOR_BURN blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class ColorBurnBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.COLOR_BURN.ordinal();
    }
}
