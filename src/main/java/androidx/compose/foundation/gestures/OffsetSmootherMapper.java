package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

import lineitem.ExpenseLineItemUiState;

/**
 * Two-way Function1: selector 0 casts its argument to a Long for OffsetSmoother.b. Every other
 * selector returns the itemKey field of an ExpenseLineItemUiState without any further call.
 */
public final /* synthetic */ class OffsetSmootherMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ OffsetSmootherMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return OffsetSmoother.b((Long) obj);
            default:
                return ((ExpenseLineItemUiState) obj).itemKey;
        }
    }
}
