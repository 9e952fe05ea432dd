/*
 * Holds one stored payment method as Gson maps it from JSON. The integer fields stay 0 and the
 * text fields stay null when their keys are absent.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CreditCards: Serializable {
    /**
     * Gson fills this from card_id, account_id or paypal_id, whichever is present. If none is
     * present, reading this lateinit property throws.
     */
    @SerializedName(value = "card_id", alternate = arrayOf("account_id","paypal_id"))
    lateinit var card_id: String
    @SerializedName("last_four_digits")
    var last_four_digits: String? = null
    @SerializedName("expiry_month")
    var expiry_month: Int = 0
    @SerializedName("expiry_year")
    var expiry_year: Int = 0
    @SerializedName("payment_gateway")
    var payment_gateway: String? = null
    @SerializedName("payment_gateway_formatted")
    var payment_gateway_formatted: String? = null
    @SerializedName("funding_formatted")
    var funding_formatted: String? = null
    @SerializedName("subscription_count")
    var subscriptionsCount: Int = 0
    @SerializedName("email")
    var email: String? = null
}
