package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import lf.CurrencyRateInfo

/**
 * A currency row of the currency list, looked up by its position in [currencyRates].
 * Nothing is shown when the currency has no rate info.
 */
@Composable
fun LazyItemScope.CurrencyListItem(
    index: Int,
    selectedCurrencyId: String,
    selectHandler: CurrencySelectionHandler,
    currencyRates: State<Map<String, CurrencyRateInfo>>
) {
    // The map's key order defines the row order, so index must be below the map size or elementAt
    // throws; a map that shrinks between measure and compose would hit this.
    val key = currencyRates.value.keys.elementAt(index)
    // A null value under a present key skips the row instead of failing.
    val currencyInfo = currencyRates.value[key] ?: return
    val text = "$key - ${currencyInfo.displayName()}"
    val isSelected = key == selectedCurrencyId

    OptionItem(
        text = text,
        isSelected = isSelected,
        onClick = remember(selectHandler, key, currencyInfo) {
            { selectHandler.selectCurrency(key, currencyInfo) }
        }
    )
}
