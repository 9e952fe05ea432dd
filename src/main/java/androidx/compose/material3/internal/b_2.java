/*
 * Adapts two unrelated one-argument calls to Function1, chosen by the constructor id: id 0 passes
 * a Lifecycle.Event to AccessibilityServiceStateProvider_androidKt.c, and any other id reads an
 * expense line item's formatted reverse-charge tax name.
 */
package androidx.compose.material3.internal;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;
import lineitem.ExpenseLineItemUiState;

public final class b_2 implements Function1 {
    // Selects which of the merged bodies runs.
    public final int a;

    public b_2(int id) {
        a = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.a) {
            case 0:
                return AccessibilityServiceStateProvider_androidKt.c((Lifecycle.Event) value);
            default:
                // The value must be an ExpenseLineItemUiState with a non-null lineItem, or the
                // cast or field access throws.
                return ((ExpenseLineItemUiState) value).lineItem.getReverseChargeTaxNameFormatted();
        }
    }
}
