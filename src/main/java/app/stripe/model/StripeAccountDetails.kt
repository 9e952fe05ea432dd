package app.stripe.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The organisation's connected Stripe account (request 37): its name and the payment options it takes. */
class StripeAccountDetails : Serializable {
    @SerializedName("display_name")
    var displayName: String? = null

    @SerializedName("payment_options")
    var paymentOptions: PaymentOptions? = null

    class PaymentOptions : Serializable {
        @SerializedName("is_ach_enabled")
        var isAchEnabled: Boolean = false

        @SerializedName("is_credit_card_enabled")
        var isCreditCardEnabled: Boolean = false

        @SerializedName("is_ideal_enabled")
        var isIdealEnabled: Boolean = false
    }
}
