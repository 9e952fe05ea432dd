/*
 * Picks between two single-argument callbacks by the index stored at construction. Index 0 reads
 * insets from a WindowInsetsHolder, and every other index passes a SheetValue to
 * BottomSheetScaffoldKt.g.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function1;

public final class g4_2 implements Function1 {
    public final int a;

    public g4_2(int index) {
        this.a = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                return WindowInsetsPadding_androidKt.h((WindowInsetsHolder) p1);
            default:
                return BottomSheetScaffoldKt.g((SheetValue) p1);
        }
    }
}
