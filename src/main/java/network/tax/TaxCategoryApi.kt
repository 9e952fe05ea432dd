/*
 * Retrofit endpoint that GETs search/taxcategories with the given query map and returns the raw
 * response body.
 */
package network.tax

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TaxCategoryApi {
    @GET("search/taxcategories")
    suspend fun getTaxCategories(@QueryMap paramsMap : MutableMap<String, String>) : ResponseBody
}
