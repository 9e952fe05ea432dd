/*
 * Returns where the platform's SOFT_LIGHT blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class SoftLightBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.SOFT_LIGHT.ordinal();
    }
}
