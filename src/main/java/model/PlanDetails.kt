package model

import com.android.billingclient.api.ProductDetails
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One plan that the organization can buy in the app: its code (also the store's product id),
 * name and price, plus the limit and feature lines and tier index that the presenter fills in
 * from the plan code. productDetails is the store's product for the plan once the store has
 * answered; it is not serialized, so a plan handed over in a Bundle arrives without it.
 */
class PlanDetails : Serializable {
    @SerializedName("plan_code")
    var planCode: String? = null

    @SerializedName("name")
    var title: String? = null

    @SerializedName("price")
    var price: String? = null

    var transactionLimitList: ArrayList<String>? = null

    var supportedFeatureList: ArrayList<String>? = null

    var index: Int = 0

    var isPreferredPlan: Boolean = false

    @Transient
    var productDetails: ProductDetails? = null
}
