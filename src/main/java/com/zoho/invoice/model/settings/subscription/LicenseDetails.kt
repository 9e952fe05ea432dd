package com.zoho.invoice.model.settings.subscription

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The organization's subscription of the app itself: its plan, billing period and the store it was bought on. */
class LicenseDetails : Serializable {

    @SerializedName("plan_code")
    var planCode: String? = null

    @SerializedName("plan_name")
    var planName: String? = null

    /** "MONTH" or "YEAR". */
    @SerializedName("pay_period")
    var payPeriod: String? = null

    @SerializedName("paid_user")
    var paidUser: Boolean = false

    /** The store the plan was bought on, e.g. "PLAYSTORE"; empty for a plan bought on the web. */
    @SerializedName("platform")
    var platform: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("next_payment_date")
    var nextPaymentDate: String? = null

    @SerializedName("first_purchased_date")
    var first_purchased_date: String? = null

    @SerializedName("total_amount")
    var total_amount: String? = null
}
