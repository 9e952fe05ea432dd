/*
 * Converts currency and exchange-rate records between network models and stored entities. The
 * entity-to-data direction copies fields one to one, while the data-to-entity directions replace
 * missing values with defaults, taking the org id from the caller for currencies but from the app
 * delegate for exchange rates.
 */
package app.currency.mapping

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import data.currency.CurrencyEntity
import data.currency.ExchangeRateEntity

fun CurrencyEntity.toCurrencyData() = CurrencyData(
    currencyId = currencyId,
    currencyCode = currencyCode,
    currencySymbol = currencySymbol,
    currencyName = currencyName,
    currencyNameFormatted = currencyNameFormatted,
    currencyFormat = currencyFormat,
    pricePrecision = pricePrecision,
    isBaseCurrency = isBaseCurrency,
    isAutoExchangeRateEnabled = isAutoExchangeRateEnabled,
    exchangeRate = exchangeRate,
    effectiveDate = effectiveDate,
    effectiveDateFormatted = effectiveDateFormatted
)

/**
 * A null currencyId is stored as an empty string, and a null pricePrecision takes the default, so
 * null with a default of 2 stores 2.
 */
fun CurrencyData.toCurrencyEntity(defaultPricePrecision : Int, orgId: String) =
    CurrencyEntity(
        orgId = orgId,
        currencyId = currencyId ?: "",
        currencyCode = currencyCode,
        currencySymbol = currencySymbol,
        currencyName = currencyName,
        currencyNameFormatted = currencyNameFormatted,
        currencyFormat = currencyFormat,
        pricePrecision = pricePrecision ?: defaultPricePrecision,
        isBaseCurrency = isBaseCurrency,
        isAutoExchangeRateEnabled = isAutoExchangeRateEnabled,
        exchangeRate = exchangeRate,
        effectiveDate = effectiveDate,
        effectiveDateFormatted = effectiveDateFormatted
    )


/**
 * The org id comes from the app delegate, or an empty string if it or its orgID is null; nullable
 * text fields also become empty strings, while isCurrentRate and rate are copied as they are.
 */
fun ExchangeRateData.toExchangeRateEntity(currencyId: String) =
    ExchangeRateEntity(
        exchangeRateId = exchangeRateId ?: "",
        orgId = BaseAppDelegate.getInstance()?.orgID ?: "",
        currencyId = currencyId,
        baseCurrencyId = baseCurrencyId ?: "",
        isCurrentRate = isCurrentRate,
        rate = rate,
        rateFormatted = rateFormatted ?: "",
        effectiveDate = effectiveDate ?: "",
        effectiveDateFormatted = effectiveDateFormatted ?: ""
    )
