/*
 * Four-branch Function1 chosen by selector. The branches take an uncast value, a List, an
 * AsyncImagePainter.b_2 or an ExpenseUIState. The default branch returns the tax category name
 * from the expense details.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.TopAppBarState;

import coil3.compose.AsyncImagePainter;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class AnchoredTaxMapper implements Function1 {
    public final /* synthetic */ int selector;

    public /* synthetic */ AnchoredTaxMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).e(obj);
            case 1:
                return TopAppBarState.b((List) obj);
            case 2:
                // Only the cast happens here, and the argument is returned as is. A null input
                // passes through as null, while an input of another type throws
                // ClassCastException.
                return (AsyncImagePainter.b_2) obj;
            default:
                return ((ExpenseUIState) obj).expenseDetails.getTaxCategoryName();
        }
    }
}
