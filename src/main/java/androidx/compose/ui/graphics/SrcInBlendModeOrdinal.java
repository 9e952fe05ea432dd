/*
 * Returns where the platform's SRC_IN blend mode sits in BlendMode's declared order.
 */
package androidx.compose.ui.graphics;

public final class SrcInBlendModeOrdinal {
    public static int ordinal() {
        return android.graphics.BlendMode.SRC_IN.ordinal();
    }
}
