package androidx.compose.foundation

import androidx.compose.runtime.MutableIntState
import com.stripe.android.paymentsheet.PaymentSheetActivity

public class c_2(
    @JvmField public val b: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val a: Int,
) : Function0<Any?> {
    /**
     * Only the fallback branch changes state; the other branches forward their call or invoke b.
     */
    public override fun invoke(): Any? = when (a) {
        0 -> AbstractClickableNode.b(b as AbstractClickableNode)
        1 -> {
            b.let { (it as Function0<*>).invoke() }
            Unit
        }
        2 -> PaymentSheetActivity.c0(b as PaymentSheetActivity)
        else -> b.let { it as MutableIntState }.run {
            // Counts down and wraps from 0 to 2, so it cycles 2, 1, 0, 2 and is the inverse of the
            // counter in EntityKindLabel.
            if (intValue == 0) {
                intValue = 2
            } else {
                intValue -= 1
            }
            Unit
        }
    }
}
