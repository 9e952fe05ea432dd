/*
 * Retrofit interface with two suspending GET calls that pass caller-built query maps and return
 * raw, unparsed response bodies.
 */
package api.ewaybill

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AutocompleteApi {

    @GET("autocomplete/ewaybills/transactions")
    suspend fun getEwayBillTransactions(@QueryMap paramsMap: Map<String, String>): ResponseBody

    @GET("autocomplete/contact")
    suspend fun getContactAutocomplete(@QueryMap paramsMap: Map<String, String>): ResponseBody

}
