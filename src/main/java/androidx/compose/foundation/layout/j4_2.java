/*
 * Supplies a width calculator that delegates to WindowInsetsSizeKt.c, and a helper that appends
 * four strings to a caller's ArrayList.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;

public final class j4_2 implements WindowInsetsWidthCalculator {
    @Override
    public int calculate(WindowInsets windowInsets, LayoutDirection layoutDirection, Density density) {
        return WindowInsetsSizeKt.c(windowInsets, layoutDirection, density);
    }

    /**
     * Adds the strings in parameter order, so str comes before str4. The list is changed in place,
     * and nothing is returned.
     */
    public static void a(String str, String str2, String str3, String str4, ArrayList arrayList) {
        arrayList.add(str);
        arrayList.add(str2);
        arrayList.add(str3);
        arrayList.add(str4);
    }
}
