package androidx.compose.ui.graphics;

/**
 * Returns the platform enum position of COLOR_DODGE.
 */
public final class m0_2 {
    public static int a() {
        return android.graphics.BlendMode.COLOR_DODGE.ordinal();
    }
}
