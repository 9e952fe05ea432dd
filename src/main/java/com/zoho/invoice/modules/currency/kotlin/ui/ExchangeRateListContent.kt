package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.savedstate.serialization.ExchangeRateRowKey
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData as ExchangeRateHistoryDetail
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel

/**
 * Creates a LazyList content of given values
 * @param exchangeRateList list of exchange rate
 * @param exchangeRateViewModel ViewModel containing list of exchange rate
 * @param currencyId currency's id
 * @param currencyCode currency code of currency
 * @param editExchangeRate callback on edit action of exchange rate
 *
 */
internal fun ExchangeRateListContent(
    exchangeRateList: List<ExchangeRateHistoryDetail>,
    exchangeRateViewModel: CurrencyExchangeRateViewModel,
    currencyId: String,
    currencyCode: String,
    editExchangeRate: NavigateActionLambda
): LazyListScope.() -> Unit {
    // Returns a builder lambda rather than emitting items directly, so the caller can pass it to a
    // LazyColumn.
    return {
        // One item per entry. Keys and content types are derived from the same list, so the count
        // must match the list size.
        items(
            count = exchangeRateList.size,
            key = IndexedItemMapper(androidx.savedstate.serialization.ExchangeRateRowKey(3), exchangeRateList),
            contentType = ItemLookupDiscard(exchangeRateList)
        ) {
            // The row's content is a composable function object: it is called here with this item's scope and index.
            ExchangeRateItemContent(
                exchangeRateList, exchangeRateViewModel, currencyId, currencyCode, editExchangeRate
            ).invoke(this, it, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
