/*
 * Selector-driven Function1 whose branches take an Offset, a SemanticsPropertyReceiver or a
 * PaymentSheetScreen and hand it to a single static or companion method. Selectors 1 and 2 both
 * take a semantics receiver but route it to different helpers. Swapping those two numbers
 * therefore changes which helper receives it without raising any type error.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.ButtonKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.DefaultSelectSavedPaymentMethodsInteractor;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ButtonSemanticsMapper implements Function1 {
    /**
     * 0 selects the Offset branch, 1 and 2 the two semantics helpers, and any other value the
     * payment sheet screen branch.
     */
    public final /* synthetic */ int selector;

    public /* synthetic */ ButtonSemanticsMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return TransformableKt.a((Offset) obj);
            case 1:
                return ButtonKt.a((SemanticsPropertyReceiver) obj);
            case 2:
                return AccessibilityUtilKt.c((SemanticsPropertyReceiver) obj);
            default:
                return ((DefaultSelectSavedPaymentMethodsInteractor.Companion) null).b((PaymentSheetScreen) obj);
        }
    }
}
