package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of SATURATION.
 */
public final class w0_2 {
    public static int a() {
        return android.graphics.BlendMode.SATURATION.ordinal();
    }
}
