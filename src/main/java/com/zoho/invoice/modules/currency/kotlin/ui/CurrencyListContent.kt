package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.zoho.invoice.modules.currency.kotlin.ui.SupportedCurrencySelectAction

/**
 * Feeds one lazy-list row per entry of the filtered currency map.
 */
class CurrencyListContent(
    private val filteredCurrencies: State<Map<*, *>>,
    private val onCurrencySelected: SupportedCurrencySelectAction,
    private val searchQuery: String?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The count is read from the state value when invoked, so the rows follow the map size at
        // that moment; an empty map yields no rows.
        scope.items(
            count = filteredCurrencies.value.size,
            key = CurrencyItemKey(filteredCurrencies, 0)
        ) {
            CurrencyListItem(filteredCurrencies, onCurrencySelected, searchQuery)
        }
    }
}
