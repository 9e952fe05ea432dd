/*
 * Wraps each ChartOfAccountsApi call as a cold flow through load, which turns the raw body into a
 * JSONObject and then into accounts with the shared Gson instance. Nothing runs until a flow is
 * collected, and each collection calls the server again.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.repository

import accounts.AccountSaveRequest
import accounts.ChartOfAccountDetails
import api2.ApiResult
import com.google.gson.reflect.TypeToken
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.api.ChartOfAccountsApi
import com.zoho.invoice.util.safeApiCall
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The new account screen's data. Each flow emits ApiLoading, then one ApiError or ApiSuccess; the
 * calls run on Dispatchers.IO.
 */
class CreateAccountRepository @Inject constructor(
    private val api: ChartOfAccountsApi,
) {
    /**
     * The util ApiResult from safeApiCall is mapped onto the api2 ApiResult: a Failure becomes
     * ApiError with its code and message, and a Success becomes ApiSuccess of the parsed value.
     */
    private fun <T> load(call: suspend () -> ResponseBody?, parse: (JSONObject) -> T): Flow<ApiResult<T>> = flow {
        emit(ApiResult.ApiLoading)
        // safeApiCall runs the request on Dispatchers.IO and reports its outcome as Success or
        // Failure.
        when (val response = safeApiCall(Dispatchers.IO) { call() }) {
            is com.zoho.invoice.util.ApiResult.Failure -> emit(ApiResult.ApiError(response.code, response.errorMessage))
            is com.zoho.invoice.util.ApiResult.Success -> {
                // string() reads the body once. A null or empty body becomes "{}", so parse gets
                // an empty object instead of failing on empty text.
                val json = (response.value as ResponseBody?)?.string().orEmpty().ifEmpty { "{}" }
                emit(ApiResult.ApiSuccess(parse(JSONObject(json))))
            }
        }
    }

    /**
     * A null object becomes {}, so a reply without "chart_of_account" still gives a
     * ChartOfAccountDetails, with its fields left as Gson leaves them.
     */
    private fun account(json: JSONObject?): ChartOfAccountDetails =
        BaseAppDelegate.gson.fromJson((json ?: JSONObject()).toString(), ChartOfAccountDetails::class.java)

    /**
     * A missing or non-array key parses as "[]", which gives an empty list.
     */
    private fun accounts(json: JSONObject, key: String): List<ChartOfAccountDetails> =
        BaseAppDelegate.gson.fromJson(
            json.optJSONArray(key)?.toString() ?: "[]",
            object : TypeToken<List<ChartOfAccountDetails>>() {}.type
        )

    /**
     * Sends formatneeded=true and reads the list under "account_types".
     */
    fun fetchAccountTypes(): Flow<ApiResult<List<ChartOfAccountDetails>>> =
        load({ api.getAccountTypes(hashMapOf("formatneeded" to "true")) }) { accounts(it, "account_types") }

    fun fetchCurrencies(): Flow<ApiResult<JSONObject>> =
        load({ api.getCurrencies(hashMapOf()) }) { it }

    /**
     * Same endpoint as getChartOfAccountDetails, but this call also sends formatneeded=true.
     */
    fun getAccountDetails(accountTypeId: String): Flow<ApiResult<ChartOfAccountDetails>> =
        load({ api.getAccountDetails(accountTypeId, hashMapOf("formatneeded" to "true")) }) {
            account(it.optJSONObject("chart_of_account"))
        }

    fun getChartOfAccountDetails(accountId: String): Flow<ApiResult<ChartOfAccountDetails>> =
        load({ api.getAccountDetails(accountId, hashMapOf()) }) { account(it.optJSONObject("chart_of_account")) }

    /** The accounts that have the given account type. */
    fun getSubAccounts(accountType: String): Flow<ApiResult<List<ChartOfAccountDetails>>> =
        load({ api.getAccounts(hashMapOf("account_type" to accountType)) }) { accounts(it, "chartofaccounts") }

    /**
     * The whole request goes to the server as one JSON text in the form field "JSONString".
     */
    fun saveAccount(request: AccountSaveRequest): Flow<ApiResult<ChartOfAccountDetails>> =
        load({ api.createAccount(hashMapOf("JSONString" to BaseAppDelegate.gson.toJson(request))) }) {
            account(it.optJSONObject("chart_of_account"))
        }
}
