package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of OVERLAY.
 */
public final class j0_2 {
    public static int a() {
        return android.graphics.BlendMode.OVERLAY.ordinal();
    }
}
