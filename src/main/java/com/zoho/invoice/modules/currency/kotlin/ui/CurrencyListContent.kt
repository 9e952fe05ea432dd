/*
 * Builds lazy list content for the currency screens. CurrencyListContent emits one item per entry
 * of a filtered currency map. currencyListContent returns a LazyListScope builder that emits
 * either three grouped sections or one flat list from state. Every row in that builder is drawn by
 * CurrencyItem with the same callbacks.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.zoho.invoice.modules.currency.kotlin.ui.SupportedCurrencySelectAction
import androidx.compose.foundation.lazy.items
import androidx.compose.material.j1_2
import androidx.compose.material3.y4_2
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel

class CurrencyListContent(
    private val filteredCurrencies: State<Map<*, *>>,
    private val onCurrencySelected: SupportedCurrencySelectAction,
    private val searchQuery: String?,
) : (LazyListScope) -> Unit {
    /**
     * filteredCurrencies.value is read when this runs, so the item count reflects the map at that
     * moment; the key and item lambdas receive the State itself and read it on demand.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = filteredCurrencies.value.size,
            key = CurrencyItemKey(filteredCurrencies, 0)
        ) {
            CurrencyListItem(it, filteredCurrencies, onCurrencySelected, searchQuery)
        }
    }
}

internal fun currencyListContent(
    showGroupedLists: Boolean,
    baseCurrency: List<Any>,
    manualExchangeRateCurrencies: List<Any>,
    automaticExchangeRateCurrencies: List<Any>,
    onViewExchangeRateClick: NavigateToCurrencyRouteAction,
    onEditCurrencyClick: j1_2,
    currencyListViewModel: CurrencyListViewModel,
    showActions: Boolean,
    currencyListState: State<List<Any>>
): LazyListScope.() -> Unit = {
    if (showGroupedLists) {
        // Base currencies come first with no header. Each grouped section is emitted only when
        // non-empty, so a header never appears above an empty section.
        if (baseCurrency.isNotEmpty()) {
            items(baseCurrency, key = androidx.compose.material.o(1)) { currency ->
                CurrencyItem(
                    currency,
                    onViewExchangeRateClick,
                    onEditCurrencyClick,
                    currencyListViewModel,
                    showActions
                )
            }
        }

        if (manualExchangeRateCurrencies.isNotEmpty()) {
            // The header is a separate plain item placed before the rows, so it scrolls with its
            // section rather than sticking.
            item(content = CurrencyListComposables.manualExchangeRateHeader)

            items(manualExchangeRateCurrencies, key = androidx.compose.material.p(1)) { currency ->
                CurrencyItem(
                    currency,
                    onViewExchangeRateClick,
                    onEditCurrencyClick,
                    currencyListViewModel,
                    showActions
                )
            }
        }

        if (automaticExchangeRateCurrencies.isNotEmpty()) {
            item(content = CurrencyListComposables.automaticExchangeRateHeader)

            items(automaticExchangeRateCurrencies, key = y4_2(1)) { currency ->
                CurrencyItem(
                    currency,
                    onViewExchangeRateClick,
                    onEditCurrencyClick,
                    currencyListViewModel,
                    showActions
                )
            }
        }
    } else {
        // The flat list reads currencyListState when the builder runs and ignores the three
        // grouped lists passed in.
        val currencyList = currencyListState.value
        items(currencyList, key = androidx.compose.ui.text.input.c_2(2)) { currency ->
            CurrencyItem(
                currency,
                onViewExchangeRateClick,
                onEditCurrencyClick,
                currencyListViewModel,
                showActions
            )
        }
    }
}
