/*
 * Gson model for one charge line: a name and a formatted price, both strings that stay null when
 * missing.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubscriptionChargeItem : Serializable{

    @SerializedName("name")
    var name: String? = null
    @SerializedName("price_formatted")
    var price_formatted: String? = null
}
