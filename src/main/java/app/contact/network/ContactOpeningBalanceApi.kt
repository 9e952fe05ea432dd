package app.contact.network

import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceResponse
import okhttp3.RequestBody
import ts.f_2
import ts.o
import ts.p

interface ContactOpeningBalanceApi {

    /**
     * Fetches the opening balances of one contact. Extra query options go in params, and an empty
     * map sends none.
     */
    @f_2("contacts/{contactID}/openingbalances")
    suspend fun getOpeningBalances(
        @ts.s("contactID") contactID: String,
        @ts.u_2 params: Map<String, String>,
    ): OpeningBalanceResponse

    /**
     * Updates the contact whose id is in the path. The fields to change come as a raw request body
     * the caller builds.
     */
    @p("contacts/{contactID}")
    suspend fun updateContact(
        @ts.s("contactID") contactID: String,
        @ts.a_2 requestBody: RequestBody,
    ): BaseJsonModel

    /**
     * Cancels the write-off of one opening balance. This path is keyed by the balance id, not by
     * the contact.
     */
    @o("openingbalances/{openingBalanceID}/writeoff/cancel")
    suspend fun cancelOpeningBalanceWriteOff(
        @ts.s("openingBalanceID") openingBalanceId: String,
        @ts.a_2 requestBody: RequestBody,
    ): BaseJsonModel
}
