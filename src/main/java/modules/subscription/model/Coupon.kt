/*
 * Gson model of a coupon: identity and code, discount settings, duration, redemption limit,
 * expiry, status, and the plans and addons it lists. Several raw values have a display-ready
 * *_formatted string beside them. It only carries data; nothing here computes a discount.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Coupon : Serializable {

    @SerializedName("coupon_id")
    var coupon_id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("apply_to_plans")
    var apply_to_plans: String? = null

    /**
     * duration, applicable_to_plan and discount_value keep 0, false and 0.0 when their keys are
     * absent, since every property has an initializer.
     */
    @SerializedName("duration")
    var duration: Int = 0

    @SerializedName("max_redemption")
    var max_redemption: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("discount_by_formatted")
    var discount_by_formatted: String? = null

    @SerializedName("applicable_to_plan")
    var applicable_to_plan: Boolean = false

    @SerializedName("discount_value_formatted")
    var discount_value_formatted: String? = null

    @SerializedName("type_formatted")
    var type_formatted: String? = null

    @SerializedName("coupon_name")
    var couponName: String? = null

    /**
     * Null when the JSON has no plans key, which is distinct from an empty list; the same holds
     * for addons.
     */
    @SerializedName("plans")
    var plans: ArrayList<Plan>? = null

    @SerializedName("addons")
    var addons: ArrayList<Addon>? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("coupon_code")
    var coupon_code: String? = null

    /**
     * Raw numeric discount; discount_value_formatted is the separate string for display.
     */
    @SerializedName("discount_value")
    var discount_value: Double = 0.0

    @SerializedName("discount_by")
    var discount_by: String? = null

    @SerializedName("discount_amount_formatted")
    var discount_amount_formatted: String? = null

    @SerializedName("product_id")
    var product_id: String? = null

    @SerializedName("expiry_at_formatted")
    var expiry_at_formatted: String? = null

    @SerializedName("apply_to_addons")
    var apply_to_addons: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    @SerializedName("expiry_at")
    var expiry_at: String? = null


}
