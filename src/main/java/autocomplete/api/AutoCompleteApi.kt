/*
 * Retrofit GET to a full URL given at call time, sending each map entry as a query parameter and
 * parsing the reply into AutoCompleteResponse.
 */
package autocomplete.api

import com.zoho.invoice.modules.autoComplete.kotlin.data.network.model.AutoCompleteResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AutoCompleteApi {

    @GET
    suspend fun fetchSuggestions(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): AutoCompleteResponse
}
