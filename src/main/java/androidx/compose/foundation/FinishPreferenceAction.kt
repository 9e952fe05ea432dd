/*
 * Zero-argument callback that, by kind, finishes the sender email preference screen, clears a
 * Boolean state, or returns the payment fragment's summary view.
 */
package androidx.compose.foundation

import androidx.compose.runtime.MutableState
import com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity
import payment.CreatePaymentFragment

public class FinishPreferenceAction(
    @JvmField public val target: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val kind: Int,
) : Function0<Any?> {
    /**
     * Kinds other than 1 and 2 return the summary, or null while binding is null.
     */
    public override fun invoke(): Any? = when (kind) {
        1 -> {
            target.let { (it as SenderEmailPreferenceActivity).finish() }
            Unit
        }
        2 -> target.let { it as MutableState<Boolean> }.run {
            value = false
            Unit
        }
        else -> target.let { (it as CreatePaymentFragment).binding?.summary }
    }
}
