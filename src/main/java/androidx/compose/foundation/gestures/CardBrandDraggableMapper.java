package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.CardBrandDropdownKt;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that binds one object at construction and pairs it with each call's argument. The
 * bound object goes first and the argument second to the delegate the selector names.
 */
public final /* synthetic */ class CardBrandDraggableMapper implements Function1 {
    public final /* synthetic */ int selector;
    /**
     * Bound value: a State for 0, the StripeApiRepository for 1 and a CardBrandChoice otherwise.
     * It is cast on each invoke.
     */
    public final /* synthetic */ Object capture;

    /**
     * Takes the capture first and the selector second, the reverse of the field order, so call
     * sites must pass them in this order.
     */
    public /* synthetic */ CardBrandDraggableMapper(Object obj, int i) {
        this.selector = i;
        this.capture = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DraggableKt.a((State) this.capture, (Float) obj);
            case 1:
                return StripeApiRepository.h((StripeApiRepository) this.capture, (Result) obj);
            default:
                return CardBrandDropdownKt.c((CardBrandChoice) this.capture, (SemanticsPropertyReceiver) obj);
        }
    }
}
