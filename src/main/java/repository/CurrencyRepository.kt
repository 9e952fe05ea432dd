/*
 * Wraps the callback-based ZIApiController in flows for the organisation's currency settings. Each
 * public call supplies how to send its request and how to parse the answer. request turns the
 * controller's one success or error callback into a loading result followed by one outcome, then
 * closes the flow. Answers are read with the app's shared Gson into small private wrappers named
 * after their JSON fields. A few plain getters read currency codes and a flag from stored
 * preferences instead of the server.
 */
package repository

import android.content.Context
import api2.ApiResult
import com.google.gson.annotations.SerializedName
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.PreferenceUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import lf.CurrencyRateInfo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The answer of a currency call that only reports its outcome. */
data class CurrencyApiMessage(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = "",
)

/**
 * Wrapper for the list answer's currencies array; a missing array stays null, and getCurrencies
 * turns it into an empty list.
 */
private class CurrenciesResponse(@SerializedName("currencies") val currencies: List<CurrencyData>? = null)

private class CurrencyResponse(@SerializedName("currency") val currency: CurrencyData? = null)

/**
 * Keyed by currency code; the LinkedHashMap keeps the order the entries are read in.
 */
private class SupportedCurrenciesResponse(
    @SerializedName("supported_currencies") val supportedCurrencies: LinkedHashMap<String, CurrencyRateInfo>? = null,
)

private class ExchangeRatesResponse(@SerializedName("exchange_rates") val exchangeRates: List<ExchangeRateData>? = null)

/**
 * The organisation's currencies and their exchange rates on the server (settings/currencies).
 * Each call is a flow that reports loading, then the answer or the error.
 */
class CurrencyRepository @Inject constructor(@ApplicationContext private val context: Context) {

    /** Currencies of the organisation; [isForceRefresh] asks the server past any cache. */
    fun getCurrencies(isForceRefresh: Boolean = false): Flow<ApiResult<List<CurrencyData>>> =
        request({ it.sendGETRequest(LIST, "", if (isForceRefresh) "&refresh=true" else "", module = CURRENCIES) }) {
            BaseAppDelegate.gson.fromJson(it, CurrenciesResponse::class.java).currencies.orEmpty()
        }

    /**
     * The result is null when the answer has no currency object.
     */
    fun getCurrencyDetails(currencyId: String): Flow<ApiResult<CurrencyData?>> =
        request({ it.sendGETRequest(GET, currencyId, module = CURRENCIES) }) {
            BaseAppDelegate.gson.fromJson(it, CurrencyResponse::class.java).currency
        }

    /**
     * The answer carries only its outcome, so it is read as a code and message.
     */
    fun deleteCurrency(currencyId: String): Flow<ApiResult<CurrencyApiMessage>> =
        request({ it.sendRequest(DELETE, currencyId, module = CURRENCIES) }) { parseMessage(it) }

    /** Turns the automatic exchange rate feeds of the organisation on or off. */
    fun updateExchangeRates(isExrateEnabled: Boolean): Flow<ApiResult<CurrencyApiMessage>> =
        request({
            // Neither direction sends a body; the flag only picks which feeds path is posted to.
            it.sendPOSTRequest(POST, "", module = if (isExrateEnabled) FEEDS_ENABLE else FEEDS_DISABLE)
        }) { parseMessage(it) }

    /**
     * Rates sit under the currency's own path, so the currency id goes into the module path rather
     * than the entity id.
     */
    fun getExchangeRates(currencyId: String): Flow<ApiResult<List<ExchangeRateData>>> =
        request({ it.sendGETRequest(LIST, "", module = "$CURRENCIES/$currencyId/exchangerates") }) {
            BaseAppDelegate.gson.fromJson(it, ExchangeRatesResponse::class.java).exchangeRates.orEmpty()
        }

    fun deleteExchangeRate(currencyId: String, exchangeRateId: String): Flow<ApiResult<CurrencyApiMessage>> =
        request({ it.sendRequest(DELETE, exchangeRateId, module = "$CURRENCIES/$currencyId/exchangerates") }) {
            parseMessage(it)
        }

    /** Adds a rate to the currency when [exchangeRateId] is empty, else changes that rate. */
    fun saveExchangeRate(currencyId: String, exchangeRateId: String?, rateJson: String): Flow<ApiResult<CurrencyApiMessage>> =
        request({
            val data = hashMapOf("JSONString" to rateJson)
            // A null id and an empty id both mean a new rate, so both are sent as POST.
            if (exchangeRateId.isNullOrEmpty()) {
                it.sendPOSTRequest(POST, "", dataHash = data, module = "$CURRENCIES/$currencyId/exchangerates")
            } else {
                it.sendPUTRequest(PUT, exchangeRateId, dataHash = data, module = "$CURRENCIES/$currencyId/exchangerates")
            }
        }) { parseMessage(it) }

    /** Creates the currency when it has no id yet, else updates it. */
    fun saveCurrency(currencyId: String?, currencyJson: String): Flow<ApiResult<CurrencyData?>> =
        request({
            // As with rates, a null or empty id creates the currency and any other id updates it.
            if (currencyId.isNullOrEmpty()) {
                // The body is the caller's JSON under JSONString, sent unchanged.
                it.sendPOSTRequest(POST, "", dataHash = hashMapOf("JSONString" to currencyJson), module = CURRENCIES)
            } else {
                it.sendPUTRequest(PUT, currencyId, dataHash = hashMapOf("JSONString" to currencyJson), module = CURRENCIES)
            }
        }) { BaseAppDelegate.gson.fromJson(it, CurrencyResponse::class.java).currency }

    /** Currencies the organisation may add, by code. */
    fun getSupportedCurrencies(): Flow<ApiResult<Map<String, CurrencyRateInfo>>> =
        request({ it.sendGETRequest(LIST, "", module = SUPPORTED_CURRENCIES) }) {
            BaseAppDelegate.gson.fromJson(it, SupportedCurrenciesResponse::class.java).supportedCurrencies.orEmpty()
        }

    /** Whether the form offers the conversion type (multiply or divide); read from the organisation's settings. */
    fun isConversionTypeEnabled(): Boolean =
        PreferenceUtil.getPreferences(context).getBoolean(CONVERSION_TYPE_ENABLED, false)

    /**
     * The organisation's code and the base currency code are read through two different preference
     * utilities.
     */
    fun getOrgCurrencyCode(): String = ActivityPrefsUtil.getOrgCurrencyCode(context)

    fun getBaseCurrencyCode(): String = PreferenceUtil.getBaseCurrencyCode(context)

    /** The base currency code each exchange rate card shows its rate against. */
    fun getCardDisplayValue(): String = getBaseCurrencyCode()

    /**
     * Falls back to a default message (code 0, empty text) when Gson yields null.
     */
    private fun parseMessage(json: String): CurrencyApiMessage =
        BaseAppDelegate.gson.fromJson(json, CurrencyApiMessage::class.java) ?: CurrencyApiMessage()

    /**
     * Each collection builds a new controller and sends a fresh request.
     */
    private fun <T> request(send: (ZIApiController) -> Unit, parse: (String) -> T): Flow<ApiResult<T>> = callbackFlow {
        // Loading is queued before the request is sent, so collectors see it first.
        trySend(ApiResult.ApiLoading)
        val controller = ZIApiController(context, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                // An answer that is not a ResponseHolder leaves no JSON to parse; a parse that
                // throws becomes ApiError -1 with the exception's message.
                val json = (response as? ResponseHolder)?.jsonString ?: ""
                trySend(
                    runCatching<ApiResult<T>> { ApiResult.ApiSuccess(parse(json)) }
                        .getOrElse { error -> ApiResult.ApiError(-1, error.message ?: "") }
                )
                // Closing after one result ends the collection once loading and one outcome have
                // been emitted.
                close()
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                val holder = response as? ResponseHolder
                // Code -1 when there is no holder, the same code a parse failure gets.
                trySend(ApiResult.ApiError(holder?.errorCode ?: -1, holder?.message ?: ""))
                close()
            }
        })
        // send runs only after the controller is built with this flow's listener.
        send(controller)
        // Keeps the flow open until a callback closes it; the empty block does nothing to the
        // controller when the collector cancels.
        awaitClose { }
    }

    companion object {
        private const val CURRENCIES = "settings/currencies"
        private const val SUPPORTED_CURRENCIES = "settings/currencies/supportedcurrencies"
        /**
         * Preference key read by isConversionTypeEnabled, which gives false when the key is
         * absent.
         */
        private const val CONVERSION_TYPE_ENABLED = "is_conversion_type_enabled"
        private const val FEEDS_ENABLE = "settings/exchangerates/feeds/enable"
        private const val FEEDS_DISABLE = "settings/exchangerates/feeds/disable"

        /** Generic {module} routes of ZIApiController. */
        private const val LIST = 566
        /**
         * GET shares LIST's request code; getCurrencyDetails tells them apart only by passing the
         * currency id as the entity.
         */
        private const val GET = 566
        private const val POST = 173
        private const val PUT = 427
        private const val DELETE = 218
    }
}
