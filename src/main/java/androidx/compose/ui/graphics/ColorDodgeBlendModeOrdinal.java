/*
 * Returns where the platform's COLOR_DODGE blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class ColorDodgeBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.COLOR_DODGE.ordinal();
    }
}
