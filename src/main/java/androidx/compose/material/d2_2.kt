package androidx.compose.material

import com.zoho.invoice.model.transaction.RecurrenceDetails

/**
 * A list predicate; kind 4 picks the "custom" recurrence option (the one that lets the user type the
 * interval), for a profile whose frequency and interval match no preset.
 */
public class d2_2(
    @JvmField public val a: Int,
) : Function1<Any?, Boolean> {
    public override fun invoke(item: Any?): Boolean = when (a) {
        4 -> (item as? RecurrenceDetails)?.canShowCustom == true
        else -> false
    }
}
