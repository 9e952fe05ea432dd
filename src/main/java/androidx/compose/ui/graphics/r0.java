package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of DIFFERENCE.
 */
public final class r0 {
    public static int a() {
        return android.graphics.BlendMode.DIFFERENCE.ordinal();
    }
}
