/*
 * Returns where the platform's LIGHTEN blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class LightenBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.LIGHTEN.ordinal();
    }
}
