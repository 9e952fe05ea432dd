/*
 * Retrofit interface for listing, creating, updating and deleting organization addresses, with the
 * address type as a path segment.
 */
package organization.address

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Each call suspends and returns the raw ResponseBody, leaving parsing to the caller.
 */
interface AddressApi {
    @GET("organization/address/{addressType}")
    suspend fun getAddresses(
        @Path("addressType") addressType: String?,
        @QueryMap paramsMap: Map<String, String>,
    ): ResponseBody

    @POST("organization/address/{addressType}")
    suspend fun createAddress(
        @Path("addressType") addressType: String?,
        @Body json: RequestBody,
    ): ResponseBody

    /**
     * Path values are matched by name, not by parameter order, so id filling the last segment is
     * correct. Retrofit rejects a null addressType with IllegalArgumentException.
     */
    @PUT("organization/address/{addressType}/{id}")
    suspend fun updateAddress(
        @Path("id") addressId: String,
        @Path("addressType") addressType: String?,
        @Body json: RequestBody,
    ): ResponseBody

    @DELETE("organization/address/{addressType}/{id}")
    suspend fun deleteAddress(
        @Path("id") addressId: String,
        @Path("addressType") addressType: String?,
    ): ResponseBody
}
