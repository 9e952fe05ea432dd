/*
 * Parses an address suggestion with Gson and checks constructUpdateAddressJson. It renames
 * street_address1 to the contact's address field, sends a missing second street as an empty
 * street2, and adds the verification status it is given. The city and zip are carried over under
 * the same names.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model

import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Accepting the address the tax service suggests writes it back to the contact under the contact's field names. */
@RunWith(RobolectricTestRunner::class)
class ValidatedAddressTest {

    @Test
    fun theSuggestedAddressIsSentUnderTheContactFieldNames() {
        val suggested = Gson().fromJson("""{"street_address1":"1 Main St","city":"Austin","zip":"73301"}""", ValidatedAddress::class.java)
        val json = JSONObject(suggested.constructUpdateAddressJson("verified"))
        assertEquals("1 Main St", json.getString("address"))
        assertEquals("", json.getString("street2"))
        assertEquals("Austin", json.getString("city"))
        assertEquals("73301", json.getString("zip"))
        assertEquals("verified", json.getString("address_verification_status"))
    }
}
