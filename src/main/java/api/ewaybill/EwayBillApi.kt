/*
 * Retrofit interface for ewaybills endpoints: it creates and updates them from prebuilt JSON
 * request bodies, and reads state metadata and edit-page data with query maps, all returning raw
 * response bodies.
 */
package api.ewaybill

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface EwayBillApi {

    @POST("ewaybills")
    suspend fun createEwayBill(@Body json: RequestBody): ResponseBody

    /**
     * The id fills the {id} path segment.
     */
    @PUT("ewaybills/{id}")
    suspend fun updateEwayBill(@Path("id") eWayBillId: String, @Body json: RequestBody): ResponseBody

    @GET("meta/states")
    suspend fun getMetaStates(@QueryMap paraxmsMap: Map<String, String>): ResponseBody

    @GET("ewaybills/editpage")
    suspend fun getEditPageData(@QueryMap paramsMap: Map<String, String>): ResponseBody

}
