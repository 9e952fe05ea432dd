/*
 * Gson wrapper for the address format under the JSON key "data". The private setter leaves
 * assignment to deserialization.
 */
package app.product.address

import com.google.gson.annotations.SerializedName

class DataResponse{
    @SerializedName("data")
    var data: AddressFormatData? = null
        private set
}
