package app.recurring

import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.transaction.Details

/**
 * A list predicate over the organisation's recurrence frequencies: picks the one whose id is the
 * profile's recurrence_frequency, for a custom period that matches no preset.
 */
class RecurrenceFrequencyPredicate(private val details: Details) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item as? CommonDetails)?.id == details.recurrence_frequency
}
