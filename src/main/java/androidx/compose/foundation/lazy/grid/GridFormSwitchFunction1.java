/*
 * Bundles four unrelated one-argument lambdas behind one Function1, with the kind picking the
 * branch. Three branches forward the cast argument to a static helper, while the last reads a
 * value directly from the argument itself.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.uicore.forms.FormFieldEntry;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.jvm.functions.Function1;

public final class GridFormSwitchFunction1 implements Function1 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;

    public GridFormSwitchFunction1(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return LazyGridStateKt.b((Integer) p1);
            case 1:
                return DatePickerKt.y((SemanticsPropertyReceiver) p1);
            case 2:
                return USBankAccountFormViewModel.b((FormFieldEntry) p1);
            default:
                // Kinds 3 and above land here: p1 must be an ExpenseUIState, and its
                // taxTreatmentDetails is dereferenced directly, so a null field throws
                // NullPointerException.
                return ((ExpenseUIState) p1).taxTreatmentDetails.getTaxTreatmentFormatted();
        }
    }
}
