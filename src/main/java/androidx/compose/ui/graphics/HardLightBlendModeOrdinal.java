/*
 * Returns where the platform's HARD_LIGHT blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class HardLightBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.HARD_LIGHT.ordinal();
    }
}
