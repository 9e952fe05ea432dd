/*
 * Retrofit declarations for the chart of accounts endpoints. Paths are relative to the client's
 * base URL. Callers pass query parameters as maps, and createAccount sends form fields instead.
 * Every method suspends and returns the raw body, which may be null.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.dataLayer.api

import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The chart of accounts endpoints the new account screen calls; bodies come back raw and the
 * repository parses them.
 */
interface ChartOfAccountsApi {
    /**
     * An empty map sends no query parameters.
     */
    @GET("chartofaccounts/accounttypes")
    suspend fun getAccountTypes(@QueryMap params: Map<String, String>): ResponseBody?

    @GET("settings/currencies")
    suspend fun getCurrencies(@QueryMap params: Map<String, String>): ResponseBody?

    @GET("chartofaccounts")
    suspend fun getAccounts(@QueryMap params: Map<String, String>): ResponseBody?

    @GET("chartofaccounts/{accountId}")
    suspend fun getAccountDetails(
        @Path("accountId") accountId: String,
        @QueryMap params: Map<String, String>
    ): ResponseBody?

    @FormUrlEncoded
    @POST("chartofaccounts")
    suspend fun createAccount(@FieldMap fields: Map<String, String>): ResponseBody?
}
