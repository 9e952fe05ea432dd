package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of LIGHTEN.
 */
public final class l0_2 {
    public static int a() {
        return android.graphics.BlendMode.LIGHTEN.ordinal();
    }
}
