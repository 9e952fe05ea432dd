/*
 * Stateless one-argument function with no captured target; kind alone picks the call. Kind 0 casts
 * the argument to List for LegacyTextInputMethodRequest.c, while every other kind casts it to
 * SemanticsPropertyReceiver for ErrorMessageKt.a.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.stripe.android.paymentsheet.ui.ErrorMessageKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ErrorOrTextRequestMapper implements Function1 {
    public final int kind;

    public ErrorOrTextRequestMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                return LegacyTextInputMethodRequest.c((List) object);
            default:
                return ErrorMessageKt.a((SemanticsPropertyReceiver) object);
        }
    }
}
