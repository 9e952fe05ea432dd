/*
 * No-argument function that passes the object given at construction to one of three static
 * functions, chosen by variant.
 */
package androidx.compose.ui.text;

import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0 {
    // Selects which function invoke() runs.
    public final int a;
    /**
     * Cast to the type the chosen variant expects only when invoke runs, not when stored.
     */
    public final Object b;

    public f_2(Object target, int variant) {
        a = variant;
        b = target;
    }

    @Override
    public final Object invoke() {
        // 0 uses MultiParagraphIntrinsics.a, 1 uses SavedStateHandlesProvider.a with a
        // ViewModelStoreOwner, and any other value uses PaymentOptionsActivity.c0.
        switch (a) {
            case 0:
                return MultiParagraphIntrinsics.a((MultiParagraphIntrinsics) b);
            case 1:
                return SavedStateHandlesProvider.a((ViewModelStoreOwner) b);
            default:
                return PaymentOptionsActivity.c0((PaymentOptionsActivity) b);
        }
    }
}
