package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of HARD_LIGHT.
 */
public final class o0_2 {
    public static int a() {
        return android.graphics.BlendMode.HARD_LIGHT.ordinal();
    }
}
