/*
 * Maps one input to a result through the branch picked by selector. Selector 1 casts the input to
 * a MatchResult before delegating. Selector 0 hands the input over uncast. Every selector other
 * than 0 and 1 reads whether an ExpenseUIState's expense details are itemized.
 */
package androidx.compose.foundation.gestures;

import com.stripe.android.ui.core.FieldValuesToParamsMapConverter;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final /* synthetic */ class AnchoredItemizedMapper implements Function1 {
    /**
     * Fixed at construction; it decides which of the three branches every later invoke takes.
     */
    public final /* synthetic */ int selector;

    public /* synthetic */ AnchoredItemizedMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).c(obj);
            case 1:
                return ((FieldValuesToParamsMapConverter.Companion) null).b((MatchResult) obj);
            default:
                return ((ExpenseUIState) obj).expenseDetails.isItemizedExpense();
        }
    }
}
