/*
 * Immutable holder for subscription numbering settings: prefix, next number and subscription
 * number, all nullable strings mapped from snake_case keys.
 */
package modules.subscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionPreferences(
    @SerializedName("prefix")
    val prefix: String? = null,
    @SerializedName("next_number")
    val nextNumber: String? = null,
    @SerializedName("subs_number")
    val subsNumber: String? = null,
): Serializable
