/*
 * Returns where the platform's DARKEN blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class DarkenBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.DARKEN.ordinal();
    }
}
