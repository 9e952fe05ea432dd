/*
 * No-argument function that applies one of two static functions to the object stored at
 * construction, picking by variant.
 */
package androidx.compose.ui.text;

import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import kotlin.jvm.functions.Function0;

public final class e implements Function0 {
    // Selects which function invoke() runs.
    public final int a;
    /**
     * Target for the chosen function; it is cast only inside invoke, so a mismatched type fails
     * there rather than in the constructor.
     */
    public final Object b;

    public e(Object target, int variant) {
        a = variant;
        b = target;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return MultiParagraphIntrinsics.b((MultiParagraphIntrinsics) b);
            default:
                return PaymentOptionsActivity.d0((PaymentOptionsActivity) b);
        }
    }
}
