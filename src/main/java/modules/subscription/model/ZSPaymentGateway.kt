/*
 * Gson model of a payment gateway entry: its currency, identifier, an extra field and the gateway
 * name in raw and formatted form.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZSPaymentGateway : Serializable {
    @SerializedName("additional_field1")
    var additional_field1: String? = null
    @SerializedName("currency_code")
    var currency_code: String? = null
    @SerializedName("currency_id")
    var currency_id: String? = null
    @SerializedName("identifier")
    var identifier: String? = null
    /**
     * Also filled from gateway_name, so two JSON shapes map onto one field; the formatted name
     * below works the same way with gateway_name_formatted.
     */
    @SerializedName(value = "payment_gateway", alternate = ["gateway_name"])
    var payment_gateway: String? = null
    @SerializedName(value = "payment_gateway_formatted", alternate = ["gateway_name_formatted"])
    var payment_gateway_formatted: String? = null
}
