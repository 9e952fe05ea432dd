/*
 * Declares the subscription endpoints as Retrofit suspend calls, each returning the raw
 * ResponseBody for the caller to parse. Paths resolve against the client's base URL, query
 * parameters come from the given maps, and the Play Store purchase sends a prebuilt JSON body.
 */
package subscription2

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface SubscriptionApi {

    @GET("settings/subscription/plans")
    suspend fun getSubscriptionPlans(
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody

    @GET("settings/store/subscriptions")
    suspend fun getStoreSubscriptions(): ResponseBody

    @POST("settings/subscription/inapp/playstore")
    suspend fun postPlayStorePurchase(
        @Body json: RequestBody,
        @QueryMap paramsMap: Map<String, String>
    ): ResponseBody

    @PUT("settings/subscription/freeplan")
    suspend fun putFreePlan(): ResponseBody
}
