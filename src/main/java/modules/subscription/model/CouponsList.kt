/*
 * Holds the coupon list that Gson reads from a JSON object's "coupons" key.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponsList: Serializable {
    @SerializedName("coupons")
    lateinit var coupons: ArrayList<Coupon>
}
