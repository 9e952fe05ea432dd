/*
 * Holds a coupon together with the plans and addons loaded with it, and turns the coupon into a
 * JSON request string. getResultJson reads only from coupon, including coupon's own plans and
 * addons, and never from this class's plans and addons fields. Because coupon is lateinit, it must
 * be assigned, normally by Gson, before getResultJson is called, or the call throws. Optional
 * values are left out rather than sent empty, and the plan and addon lists are reduced to their
 * codes.
 */
package modules.product.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import modules.subscription.model.Addon
import modules.subscription.model.Coupon
import modules.subscription.model.Plan
import org.json.JSONArray
import org.json.JSONObject

/**
 * <code>CouponEditPage</code> represents coupon data along with its plans and addons.
 *
 */
class CouponEditPage : Serializable {

    @SerializedName("coupon")
    lateinit var coupon: Coupon

    @SerializedName("plans")
    var plans: ArrayList<Plan>? = null

    @SerializedName("addons")
    var addons: ArrayList<Addon>? = null

    fun getResultJson(): String {
        val resultObj = JSONObject()
        resultObj.put("name", coupon.name)
        resultObj.put("coupon_code", coupon.coupon_code)
        resultObj.put("type", coupon.type)
        resultObj.put("discount_by", coupon.discount_by)
        resultObj.put("discount_value", coupon.discount_value)
        resultObj.put("apply_to_plans", coupon.apply_to_plans)
        resultObj.put("apply_to_addons", coupon.apply_to_addons)
        resultObj.put("expiry_at", coupon.expiry_at)
        resultObj.put("product_id", coupon.product_id)
        // TextUtils.isEmpty is true for both null and "", so either way the max_redemption key is
        // absent instead of blank.
        if (!TextUtils.isEmpty(coupon.max_redemption))
            resultObj.put("max_redemption", coupon.max_redemption)
        // A duration of zero or less is treated as unset and left out of the result.
        if (coupon.duration > 0)
            resultObj.put("duration", coupon.duration)

        // A null list omits the key, while an empty list still sends an empty array; two plans
        // with codes p1 and p2 become [{"plan_code":"p1"},{"plan_code":"p2"}].
        if (coupon.plans != null) {
            val planArray = JSONArray()
            coupon.plans?.forEach {
                val planObj = JSONObject()
                planObj.put("plan_code", it.code)
                planArray.put(planObj)
            }
            resultObj.put("plans", planArray)
        }

        if (coupon.addons != null) {
            val addonArray = JSONArray()
            coupon.addons?.forEach {
                val addonObj = JSONObject()
                addonObj.put("addon_code", it.code)
                addonArray.put(addonObj)
            }
            resultObj.put("addons", addonArray)
        }

        return resultObj.toString()
    }
}
