/*
 * Retrofit interface that creates, fetches and updates transporters under ewaybills/transporters,
 * sending prebuilt JSON bodies and returning raw response bodies for callers to parse.
 */
package api.ewaybill

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TransporterApi {

    @POST("ewaybills/transporters")
    suspend fun createTransporter(@Body json: RequestBody): ResponseBody

    @GET("ewaybills/transporters/{id}")
    suspend fun getTransporterDetails(@Path("id") transporterId: String?): ResponseBody

    @PUT("ewaybills/transporters/{id}")
    suspend fun updateTransporter(@Path("id") transporterId: String, @Body json: RequestBody): ResponseBody

}
