/*
 * Gson model of a product's details, holding its coupons, plans and addons along with separate
 * counts of each, plus numbering and display settings. It has no logic. Only some fields carry
 * @Expose, which matters when the Gson instance is built to honour that annotation.
 */
package modules.product.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import modules.subscription.model.Addon
import modules.subscription.model.Coupon
import modules.subscription.model.Plan

/**
 * <code>ProductDetails</code> represents Product details data.
 * 
 */
class ProductDetails : Serializable {

    @Expose
    @SerializedName("email_ids")
    var email_ids: String? = null

    @Expose
    @SerializedName("next_number")
    var next_number: String? = null

    @SerializedName("product_digest")
    var productDigest: String? = null

    @SerializedName("coupons")
    var coupons: ArrayList<Coupon>? = null

    @SerializedName("product_id")
    var productID: String? = null

    @SerializedName("plans")
    var plans: ArrayList<Plan>? = null

    /**
     * The count fields come straight from JSON, and nothing here keeps them equal to the sizes of
     * the matching lists, which may be null when the JSON omits them.
     */
    @SerializedName("addons_count")
    var addonsCount: Int = 0

    @SerializedName("coupons_count")
    var couponsCount: Int = 0

    @SerializedName("product_num_enabled")
    var product_num_enabled: Boolean = false

    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("redirect_url")
    var redirectURL: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @SerializedName("addons")
    var addons: ArrayList<Addon>? = null

    @Expose
    @SerializedName("autonumber_enabled")
    var autonumber_enabled: Boolean = false

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("prefix_string")
    var prefix_string: String? = null

    @SerializedName("plans_count")
    var plansCount: Int = 0

}
