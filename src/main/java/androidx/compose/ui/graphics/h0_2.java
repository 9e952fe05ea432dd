package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of CLEAR.
 */
public final class h0_2 {
    public static int a() {
        return android.graphics.BlendMode.CLEAR.ordinal();
    }
}
