package si

import app.stripe.model.StripeAccountDetails
import com.google.gson.annotations.SerializedName

/**
 * The answer of the Stripe gateway request (37): the account's details as the settings hold them,
 * under "payment_gateway" (or the gateway's own key, "stripe").
 */
class StripeErrorResponse {
    @SerializedName(value = "payment_gateway", alternate = ["stripe"])
    var details: StripeAccountDetails? = null
}
