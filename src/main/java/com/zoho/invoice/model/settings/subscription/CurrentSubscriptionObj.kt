package com.zoho.invoice.model.settings.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of the current subscription request: the plans the organization holds, current first. */
class CurrentSubscriptionObj : Serializable {
    @SerializedName("data")
    var data: CurrentSubscriptionData? = null

    class CurrentSubscriptionData : Serializable {
        @SerializedName("current_plan_details")
        var currentPlanDetails: ArrayList<CurrentPlanDetails>? = null
    }
}
