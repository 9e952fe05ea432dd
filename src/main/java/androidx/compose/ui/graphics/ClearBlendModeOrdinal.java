/*
 * Returns where the platform's CLEAR blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class ClearBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.CLEAR.ordinal();
    }
}
