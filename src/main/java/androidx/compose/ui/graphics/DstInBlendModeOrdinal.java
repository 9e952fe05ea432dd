/*
 * Returns where the platform's DST_IN blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class DstInBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.DST_IN.ordinal();
    }
}
