/*
 * Returns where the platform's DIFFERENCE blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class DifferenceBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.DIFFERENCE.ordinal();
    }
}
