package si

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A location (branch or warehouse) of the organization with its address, as the location list shows it. */
class Location2 : Serializable {
    @SerializedName("location_id")
    var locationId: String? = null

    @SerializedName("location_name")
    var locationName: String? = null

    @SerializedName("address")
    var address: LocationAddress? = null

    /** The location's address; stateCity is the city and state on one line. */
    class LocationAddress : Serializable {
        @SerializedName(value = "street1", alternate = ["address"])
        var street1: String? = null

        @SerializedName("street2")
        var street2: String? = null

        @SerializedName("city")
        var city: String? = null

        @SerializedName("state")
        var state: String? = null

        @SerializedName("country")
        var country: String? = null

        @SerializedName(value = "zip", alternate = ["zip_code"])
        var zipCode: String? = null

        val stateCity: String
            get() = listOfNotNull(city?.takeIf { it.isNotBlank() }, state?.takeIf { it.isNotBlank() }).joinToString(", ")
    }
}
