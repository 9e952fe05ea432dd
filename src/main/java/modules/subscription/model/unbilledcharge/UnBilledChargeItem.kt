/*
 * Gson-mapped line of an unbilled charge, with display strings for price, quantity, total, tax and
 * discount, plus a numeric discount.
 */
package modules.subscription.model.unbilledcharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnBilledChargeItem : Serializable {

    @SerializedName("unbilled_charge_item_id")
    var unbilledChargeItemId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("price_formatted")
    var priceFormatted: String? = null

    @SerializedName("quantity_formatted")
    var quantityFormatted: String? = null

    @SerializedName("item_total_formatted")
    var itemTotalFormatted: String? = null

    @SerializedName("tax_name")
    var taxName: String? = null

    /**
     * Held as a string, so the percentage is passed through as given rather than computed on.
     */
    @SerializedName("tax_percentage")
    var taxPercentage: String? = null

    @SerializedName("discount_amount_formatted")
    var discountFormatted: String? = null

    /**
     * Defaults to 0.0 when the key is absent, unlike the nullable string fields above.
     */
    @SerializedName("discount_amount")
    var discount: Double= 0.0

}
