package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.indirect.IndirectPointerInputChange;

import kotlin.jvm.functions.Function1;

import lineitem.ExpenseLineItemUiState;

/**
 * Two-way Function1: selector 0 passes an IndirectPointerInputChange to the smoother's b. Any
 * other selector reads the product type from the item details of an ExpenseLineItemUiState.
 */
public final /* synthetic */ class IndirectProductMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ IndirectProductMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return IndirectPointerInputEventSmoother.b((IndirectPointerInputChange) obj);
            default:
                return ((ExpenseLineItemUiState) obj).itemDetails.getProductType();
        }
    }
}
