/*
 * Retrofit endpoints where the entity and action fill the URL path and each map entry becomes a
 * query parameter.
 */
package app.network.api

import bulk.approval.model.BulkApprovalResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface EntityApi {
    @GET("{entity}")
    suspend fun fetchEntity(
        @Path("entity") entity: String,
        @QueryMap paramsMap: Map<String, String>
    ): Response<ResponseBody>

    /**
     * Unlike fetchEntity's raw body, this response is parsed into BulkApprovalResponse by the
     * configured converter.
     */
    @POST("{entity}/{action}")
    suspend fun performAction(
        @Path("entity") entity: String,
        @Path("action") action: String,
        @QueryMap paramsMap: Map<String, String>
    ): Response<BulkApprovalResponse>
}
