/*
 * Declares Retrofit suspend GET calls for the reports paths, such as activecustomers,
 * subscriptions_summary, mrr, netrevenue, ltv, arpu and userchurn. It extends TimeEntryApi, so one
 * ReportApi instance also serves every timer and dashboard call. Each report takes its filters as
 * a query map and returns the unparsed ResponseBody, possibly null.
 */
package app.api.timer

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ReportApi : TimeEntryApi {

    @GET("reports/activecustomers")
    suspend fun getActiveCustomers(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("reports/subscriptions_summary")
    suspend fun getSubscriptionsSummary(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("reports/mrr")
    suspend fun getMrr(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("reports/netrevenue")
    suspend fun getNetRevenue(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("reports/ltv")
    suspend fun getLtv(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("reports/arpu")
    suspend fun getArpu(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("reports/userchurn")
    suspend fun getUserChurn(@QueryMap paramsMap: Map<String, String>): ResponseBody?
}
