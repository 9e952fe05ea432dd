/*
 * Wraps the subscription JSON object so Gson yields one SubscriptionDetails, or null if absent.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubscriptionObj : Serializable {
    @SerializedName("subscription")
    var subscription: SubscriptionDetails? = null
}
