package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.jvm.functions.Function1;

/**
 * Two-way Function1: selector 0 sends an Offset to DragGestureDetectorKt.q. Any other selector
 * casts the argument to ExpenseUIState and returns the error state held in its validation state.
 */
public final /* synthetic */ class OffsetStateMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ OffsetStateMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DragGestureDetectorKt.q((Offset) obj);
            default:
                return ((ExpenseUIState) obj).validationState.getErrorState();
        }
    }
}
