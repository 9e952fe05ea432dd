/*
 * Declares Retrofit suspend calls for time entries, the running timer and dashboard or report
 * data. Only startTimerForEntry names an entry, through the id path segment; the other timer calls
 * send neither an id nor a body. Dashboard and report reads take their filters as a query map, and
 * every call returns the raw ResponseBody, possibly null.
 */
package app.api.timer

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TimeEntryApi {
    /**
     * startTimer and createTimeEntry POST to the same path: the first sends no body, and the
     * second sends the JSON body the caller built.
     */
    @POST("projects/timeentries/start")
    suspend fun startTimer(): ResponseBody?

    @POST("projects/timeentries/start")
    suspend fun createTimeEntry(@Body json: RequestBody): ResponseBody?

    @POST("projects/timeentries/{id}/timer/start")
    suspend fun startTimerForEntry(@Path("id") timeEntryID: String): ResponseBody?

    @POST("projects/timeentries/timer/stop")
    suspend fun stopTimer(): ResponseBody?

    @DELETE("projects/timer")
    suspend fun deleteTimer(): ResponseBody?

    @POST("projects/timeentries/timer/pause")
    suspend fun pauseTimer(): ResponseBody?

    @GET("dashboard/{suffix}")
    suspend fun getDashboardSection(@Path("suffix") suffix: String, @QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("projects/timeentries/runningtimer/me")
    suspend fun getRunningTimer(): ResponseBody?

    @GET("dashboard/projectexpenses")
    suspend fun getProjectExpenses(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("dashboard/expensesbycategory")
    suspend fun getExpensesByCategory(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("dashboard/projectsummary")
    suspend fun getProjectSummary(@QueryMap paramsMap: Map<String, String>): ResponseBody?

    @GET("reports/aragingsummary")
    suspend fun getArAgingSummary(@QueryMap paramsMap: Map<String, String>): ResponseBody?

}
