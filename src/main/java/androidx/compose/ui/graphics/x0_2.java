package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of COLOR.
 */
public final class x0_2 {
    public static int a() {
        return android.graphics.BlendMode.COLOR.ordinal();
    }
}
