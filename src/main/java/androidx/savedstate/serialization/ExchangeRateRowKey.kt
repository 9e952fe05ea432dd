package androidx.savedstate.serialization

import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData

/**
 * Lazy-list key of a row, chosen by [kind]. Kind 3 keys an exchange rate row by its id (its date when
 * it has none). No other kind is built.
 */
class ExchangeRateRowKey(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        3 -> (item as ExchangeRateData).let { it.exchangeRateId ?: it.effectiveDate.orEmpty() }
        else -> throw IllegalArgumentException("No key of kind $kind")
    }
}
