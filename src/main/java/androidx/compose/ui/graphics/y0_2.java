package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of LUMINOSITY.
 */
public final class y0_2 {
    public static int a() {
        return android.graphics.BlendMode.LUMINOSITY.ordinal();
    }
}
