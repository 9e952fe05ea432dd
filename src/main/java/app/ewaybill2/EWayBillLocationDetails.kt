/*
 * Gson-mapped location with an optional id and name, null when absent.
 */
package app.ewaybill2

import com.google.gson.annotations.SerializedName

data class EWayBillLocationDetails(
    @SerializedName(value = "location_id")
    val locationId : String? = null,

    @SerializedName(value = "location_name")
    val locationName: String? = null
)
