package app.address2

import android.content.SharedPreferences
import com.zoho.invoice.model.settings.misc.Address
import org.json.JSONObject

/**
 * The body of an address save (request 427): the address in the server's field names; a dispatcher
 * address also carries its company name, and [useFullFormat] adds the building-number fields
 * (street addresses, additional number, district).
 */
fun Address.constructAddressJson(
    isDispatcherAddress: Boolean = false,
    useFullFormat: Boolean,
    @Suppress("UNUSED_PARAMETER") sharedPreference: SharedPreferences?,
): String {
    val json = JSONObject()
    json.put("attention", attention)
    json.put("address", streetOne)
    json.put("street2", streetTwo)
    json.put("city", city)
    json.put("state", state)
    json.put("state_code", stateCode)
    json.put("zip", zip)
    json.put("country", country)
    json.put("country_code", countryId)
    json.put("fax", fax)
    json.put("phone", phone)
    if (isDispatcherAddress) json.put("company_name", companyName)
    if (useFullFormat) {
        json.put("street_address1", address1)
        json.put("street_address2", address2)
        json.put("additional_number", additionalNumber)
        json.put("district", district)
    }
    return json.toString()
}
