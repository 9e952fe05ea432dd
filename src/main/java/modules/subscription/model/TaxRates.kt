/*
 * Gson model for a tax rate reference: its id and tax specification, both nullable strings.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaxRates : Serializable {
    @SerializedName("tax_id")
    var tax_id: String? = null
    @SerializedName("tax_specification")
    var tax_specification: String? = null
}
