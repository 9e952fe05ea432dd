/*
 * Supplies a no-argument callback whose result depends on the id given at construction: id 0
 * returns RippleThemeKt.a(), and any other id returns FinancialConnectionsSheetLiteActivity.W().
 */
package androidx.compose.material.ripple;

import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    // Selects which of the merged bodies runs.
    public final int a;

    public b_2(int id) {
        a = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return RippleThemeKt.a();
            default:
                return FinancialConnectionsSheetLiteActivity.W();
        }
    }
}
