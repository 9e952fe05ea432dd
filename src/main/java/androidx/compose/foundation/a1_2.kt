/*
 * Zero-argument callback that passes its two captured values, b and c, to one of three static
 * helpers chosen by a and returns that helper's result.
 */
package androidx.compose.foundation

import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import kotlin.jvm.internal.Ref

public class a1_2(
    // Selects which of the merged lambda bodies runs.
    @JvmField public val a: Int,
    @JvmField public val b: Any?,
    @JvmField public val c: Any?,
) : () -> Any? {
    /**
     * Any a other than 0 or 1 takes the last branch, and b or c of the wrong type throws
     * ClassCastException.
     */
    public override fun invoke(): Any? = when (a) {
        0 -> FocusableNode.b(b as Ref.ObjectRef<*>, c as FocusableNode)
        1 -> RetainKt.a(b as RetainedValueHolder<*>, c as RetainedValuesStore)
        else -> PaymentMethodEmbeddedLayoutUIKt.h(b as Function1<*, *>, c as DisplayableSavedPaymentMethod)
    }
}
