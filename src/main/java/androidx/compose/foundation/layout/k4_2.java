/*
 * Provides a width calculator that delegates to WindowInsetsSizeKt.d, and a helper that records a
 * character-to-int mapping in a Hashtable.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Hashtable;

public final class k4_2 implements WindowInsetsWidthCalculator {
    @Override
    public int calculate(WindowInsets windowInsets, LayoutDirection layoutDirection, Density density) {
        return WindowInsetsSizeKt.d(windowInsets, layoutDirection, density);
    }

    /**
     * put replaces any earlier value for key. The returned character is result, not key, and a
     * null key makes Hashtable.put throw NullPointerException.
     */
    public static Character a(int value, Hashtable hashtable, Character key, char result) {
        hashtable.put(key, Integer.valueOf(value));
        return Character.valueOf(result);
    }
}
