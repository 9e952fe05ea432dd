package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of COLOR_BURN.
 */
public final class n0_2 {
    public static int a() {
        return android.graphics.BlendMode.COLOR_BURN.ordinal();
    }
}
