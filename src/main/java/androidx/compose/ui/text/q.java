/*
 * One-argument function that forwards its value to one of two static functions, chosen by the
 * variant fixed at construction.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.stripe.android.uicore.elements.SectionUIKt;

import kotlin.jvm.functions.Function1;

public final class q implements Function1 {
    // Selects which function invoke() runs.
    public final int a;

    public q(int variant) {
        a = variant;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 passes the raw value to SaversKt.w; every other variant casts it to
        // SemanticsPropertyReceiver for SectionUIKt.e.
        switch (a) {
            case 0:
                return SaversKt.w(value);
            default:
                return SectionUIKt.e((SemanticsPropertyReceiver) value);
        }
    }
}
