package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.repo

import address.AddressApi
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model.ValidatedAddress
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import javax.inject.Inject

/** The contact's addresses: fetched from the server and kept for searching, validated and updated there. */
class ContactAddressRepo @Inject constructor(retrofit: Retrofit) {

    private val addressApi: AddressApi = retrofit.create(AddressApi::class.java)

    private val stored = HashMap<String?, List<Address>>()

    /** Fetches the contact's addresses and keeps them for [getStoredAddresses]. */
    suspend fun fetchContactAddresses(contactId: String?): List<Address> {
        val root = JsonParser.parseString(addressApi.fetchAddress(contactId).string()).asJsonObject
        val array = root.entrySet().firstOrNull { it.value.isJsonArray }?.value?.asJsonArray
        val addresses = array?.map { Gson().fromJson(it, Address::class.java) }.orEmpty()
        stored[contactId] = addresses
        return addresses
    }

    /** The kept addresses of the contact whose text contains [query] (all of them for a blank query). */
    fun getStoredAddresses(contactId: String?, query: String?): List<Address> {
        val addresses = stored[contactId].orEmpty()
        if (query.isNullOrBlank()) return addresses
        return addresses.filter { address ->
            listOf(address.attention, address.streetOne, address.streetTwo, address.city, address.state, address.zip, address.country)
                .any { it?.contains(query, ignoreCase = true) == true }
        }
    }

    /** The server's suggestion for [address] and its message. */
    suspend fun validateAddress(address: Address): Pair<ValidatedAddress?, String?> {
        val json = address.constructAddressForValidationJson().toRequestBody(JSON)
        val root = JsonParser.parseString(addressApi.validateAddress(json).string()).asJsonObject
        val suggestion = root.entrySet().firstOrNull { it.value.isJsonObject }?.value
        val message = root.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        return suggestion?.let { Gson().fromJson(it, ValidatedAddress::class.java) } to message
    }

    /** Saves the verified address as the contact's address [addressId] and gives the stored result. */
    suspend fun updateAddress(contactId: String?, addressId: String?, validatedAddress: ValidatedAddress): Address? {
        val json = validatedAddress.constructUpdateAddressJson("verified").toRequestBody(JSON)
        val root = JsonParser.parseString(addressApi.updateAddress(contactId, addressId, json).string()).asJsonObject
        val updated = root.entrySet().firstOrNull { it.value.isJsonObject }?.value
            ?.let { Gson().fromJson(it, Address::class.java) } ?: return null
        stored[contactId] = stored[contactId]?.map { if (it.address_id == addressId) updated else it } ?: listOf(updated)
        return updated
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
