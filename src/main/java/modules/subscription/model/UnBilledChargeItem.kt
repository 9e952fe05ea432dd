/*
 * Gson model for one unbilled charge line, mostly preformatted strings for quantity, price, tax,
 * discount and total.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnBilledChargeItem : Serializable {
    @SerializedName("description")
    var description: String? = null
    /**
     * The only numeric field; with a no-argument constructor available, Gson keeps this 0.0 when
     * discount_amount is absent.
     */
    @SerializedName("discount_amount")
    var discount = 0.0
    @SerializedName("discount_amount_formatted")
    var discountFormatted: String? = null
    @SerializedName("item_total_formatted")
    var itemTotalFormatted: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("price_formatted")
    var priceFormatted: String? = null
    @SerializedName("quantity_formatted")
    var quantityFormatted: String? = null
    @SerializedName("tax_name")
    var taxName: String? = null
    /**
     * Kept as a string, so any arithmetic on it needs parsing first.
     */
    @SerializedName("tax_percentage")
    var taxPercentage: String? = null
}
