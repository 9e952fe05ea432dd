package com.zoho.invoice.model.settings.subscription

import com.google.gson.annotations.SerializedName
import model.PlanDetails
import java.io.Serializable

/** The response of the in-app plans request: the plan the organization is on and the plans it can buy. */
class SubscriptionObj : Serializable {
    @SerializedName("data")
    var data: SubscriptionData? = null

    class SubscriptionData : Serializable {
        @SerializedName("current_plan")
        var current_plan: PlanDetails? = null

        @SerializedName("supported_plans")
        var supported_plans: ArrayList<PlanDetails>? = null
    }
}
