/*
 * Returns where the platform's COLOR blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class ColorBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.COLOR.ordinal();
    }
}
