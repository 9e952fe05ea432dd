package androidx.compose.material

import com.zoho.invoice.model.transaction.RecurrenceDetails

/**
 * A list predicate; kind 4 picks the "custom" recurrence option (the one that lets the user type the
 * interval), for a profile whose frequency and interval match no preset.
 */
public class CustomRecurrencePredicate(
    @JvmField public val kind: Int,
) : Function1<Any?, Boolean> {
    public override fun invoke(item: Any?): Boolean = when (kind) {
        4 -> (item as? RecurrenceDetails)?.canShowCustom == true
        else -> false
    }
}
