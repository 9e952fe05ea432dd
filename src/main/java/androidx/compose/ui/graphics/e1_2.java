package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of DST_OUT.
 */
public final class e1_2 {
    public static int a() {
        return android.graphics.BlendMode.DST_OUT.ordinal();
    }
}
