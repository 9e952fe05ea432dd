package androidx.compose.foundation

import androidx.compose.runtime.MutableIntState
import com.zoho.invoice.modules.contact.details.ContactAddressPresenter

public class EntityKindLabel(
    @JvmField public val target: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val kind: Int,
) : Function0<Any?> {
    /**
     * Branches return differing types, so callers must know which branch kind selects. (Branches 0
     * to 2, lambdas internal to Compose and Stripe, are never built by the app and are left out.)
     */
    public override fun invoke(): Any? = when (kind) {
        // Only the exact string "vendors" yields "vendor"; any other entity type, including null,
        // yields "contact".
        3 -> target.let { if ((it as ContactAddressPresenter).entityType == "vendors") "vendor" else "contact" }
        4 -> {
            target.let { it as Function1<String, Unit> }.invoke("manual")
            Unit
        }
        else -> target.let { it as MutableIntState }.run {
            // Counts up and stops at 2; from 0 it goes 0, 1, 2, 2.
            if (intValue != 2) {
                intValue += 1
            }
            Unit
        }
    }
}
