/*
 * Combines two single-argument callbacks, each using one captured object. One builds an offset
 * inspector entry from a captured Function1. The other pairs a captured sheet view model with the
 * PaymentSelection passed in, through the form-helper companion.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.InspectorInfo;

import com.stripe.android.paymentsheet.DefaultFormHelper;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.jvm.functions.Function1;

public final class f2_2 implements Function1 {
    public final int a;
    /**
     * The captured value's type depends on the index: a Function1 for index 0 and a
     * BaseSheetViewModel for any other index.
     */
    public final Object b;

    public f2_2(Object captured, int index) {
        this.a = index;
        this.b = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Index 0 takes the inspector branch, and all other values take the form-helper branch.
        switch (this.a) {
            case 0:
                return OffsetKt.b((Function1) this.b, (InspectorInfo) p1);
            default:
                // static method of the companion class, called through a typed null receiver
                return ((DefaultFormHelper.Companion) null).c((BaseSheetViewModel) this.b, (PaymentSelection) p1);
        }
    }
}
