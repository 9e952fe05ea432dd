package dashboard.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Dashboard endpoint; the caller parses the raw body itself, and the result may be null.
 */
interface InvalidTransactionsApi {

    /** Invalid-transactions summary, returned as the raw response body. */
    @GET("dashboard/invalidtransactions")
    suspend fun fetchInvalidTransactions(
        @QueryMap queryParams: Map<String, String>
    ): ResponseBody?
}
