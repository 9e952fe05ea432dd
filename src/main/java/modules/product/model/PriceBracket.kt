/*
 * Gson-mapped holder for one quantity bracket of a price, with raw numbers beside preformatted
 * display strings and no logic of its own.
 */
package modules.product.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * <code>PriceBracket</code> represents price bracket data.
 * 
 */
class PriceBracket : Serializable {

    @SerializedName("end_quantity_formatted")
    var end_quantity_formatted: String? = null

    @SerializedName("price_formatted")
    var price_formatted: String? = null

    @SerializedName("bcy_price")
    var bcy_price: Double = 0.0

    @SerializedName("start_quantity_formatted")
    var start_quantity_formatted: String? = null

    @SerializedName("price")
    var price: Double = 0.0

    /**
     * Unlike start_quantity, this is a nullable string, so a bracket whose JSON has no end keeps
     * null here.
     */
    @SerializedName("end_quantity")
    var end_quantity: String? = null

    @SerializedName("start_quantity")
    var start_quantity: Int = 0

}
