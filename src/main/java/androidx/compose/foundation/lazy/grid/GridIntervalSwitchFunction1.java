/*
 * Bundles three one-argument lambdas that each need an object captured at construction. The kind
 * selects the branch, and both the captured value and the argument are cast to that branch's types
 * before forwarding.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.runtime.DisposableEffectScope;

import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;

import kotlin.jvm.functions.Function1;

public final class GridIntervalSwitchFunction1 implements Function1 {
    // Chooses which of the bundled lambdas runs.
    public final int kind;
    /**
     * Typed by kind: passed uncast for kind 0, an AndroidTextContextMenuToolbarProvider for kind
     * 1, and a PaymentSheetScreen.ManageSavedPaymentMethods for kind 2 and above.
     */
    public final Object captured;

    public GridIntervalSwitchFunction1(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Here the argument comes before the captured value, the reverse of the other two
                // branches.
                return LazyGridIntervalContent.e((Integer) p1, this.captured);
            case 1:
                return AndroidTextContextMenuToolbarProvider_androidKt.c((AndroidTextContextMenuToolbarProvider) this.captured,
                        (DisposableEffectScope) p1);
            default:
                return PaymentSheetScreen.ManageSavedPaymentMethods.a((PaymentSheetScreen.ManageSavedPaymentMethods) this.captured,
                        (ManageScreenInteractor.State) p1);
        }
    }
}
