/*
 * Retrofit suspend endpoints around a contact's opening balances: one fetches them with
 * caller-supplied query parameters, one updates the contact itself, and one cancels the write-off
 * of a single opening balance.
 */
package app.contact.network

import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ContactOpeningBalanceApi {

    @GET("contacts/{contactID}/openingbalances")
    suspend fun getOpeningBalances(
        @Path("contactID") contactID: String,
        @QueryMap params: Map<String, String>,
    ): OpeningBalanceResponse

    /**
     * The request body is sent as given, so the caller builds and encodes it; the reply is only
     * the generic base model.
     */
    @PUT("contacts/{contactID}")
    suspend fun updateContact(
        @Path("contactID") contactID: String,
        @Body requestBody: RequestBody,
    ): BaseJsonModel

    @POST("openingbalances/{openingBalanceID}/writeoff/cancel")
    suspend fun cancelOpeningBalanceWriteOff(
        @Path("openingBalanceID") openingBalanceId: String,
        @Body requestBody: RequestBody,
    ): BaseJsonModel
}
