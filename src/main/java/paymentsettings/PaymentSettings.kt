package paymentsettings

import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/** One Stripe payment mode of the gateway's advanced settings ("bank", "credit_card" or "ideal") and whether it is on. */
class PaymentMode2 : Serializable {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("enabled")
    var enabled: Boolean? = null
}

/** The Stripe advanced settings: the payment modes the gateway offers. */
class AdvancedSettings : Serializable {
    @SerializedName("payment_modes")
    var paymentModes: ArrayList<PaymentMode2>? = null
}

/** Answer of GET stripe/advanced. */
class PaymentModeResponse : Serializable {
    @SerializedName("advanced_settings")
    var advancedSettings: AdvancedSettings? = null
}

/**
 * The Stripe payment modes as the payment modes sheet saves them: option one is the bank
 * account, two the card and three iDEAL, in the order the sheet lists them.
 */
class PaymentOptions2 : Serializable {
    var optionOne = false
    var optionTwo = false
    var optionThree = false

    /** The body of POST stripe/advanced. */
    fun toJson(): String {
        val modes = JSONArray()
        listOf("bank" to optionOne, "credit_card" to optionTwo, "ideal" to optionThree).forEach { (type, enabled) ->
            modes.put(JSONObject().put("type", type).put("enabled", enabled))
        }
        return JSONObject().put("payment_modes", modes).toString()
    }
}
