/*
 * Declares suspend endpoint methods for fetching, dispatching, verifying, validating and updating
 * addresses; each returns the raw ResponseBody, so callers decode the payload themselves.
 */
package address

import okhttp3.RequestBody
import okhttp3.ResponseBody
import ts.a_2
import ts.f_2
import ts.o
import ts.p
import ts.s
import ts.u_2

interface AddressApi {

    @f_2("contacts/{id}/address")
    suspend fun fetchAddress(@s("id") addressId: String?): ResponseBody

    @f_2("organization/address/dispatch")
    suspend fun dispatchAddress(): ResponseBody

    @o("contacts/{contact_id}/address/{address_id}/verify")
    suspend fun verifyAddress(
        @s("contact_id") contactId: String?,
        @s("address_id") addressId: String?,
        @u_2 paramsMap: Map<String, String>
    ): ResponseBody

    /**
     * Validation is the only call here whose path names no contact or address, so only the
     * RequestBody content identifies what is checked.
     */
    @o("settings/validateaddress")
    suspend fun validateAddress(
        @a_2 json: RequestBody
    ): ResponseBody

    @p("contacts/{contact_id}/address/{address_id}")
    suspend fun updateAddress(
        @s("contact_id") contactId: String?,
        @s("address_id") addressId: String?,
        @a_2 json: RequestBody
    ): ResponseBody
}
