package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of SRC_IN.
 */
public final class b1_2 {
    public static int a() {
        return android.graphics.BlendMode.SRC_IN.ordinal();
    }
}
