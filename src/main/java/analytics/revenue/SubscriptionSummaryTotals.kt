/*
 * Four subscription event counts parsed by Gson; every count defaults to zero when the JSON omits
 * it.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

class SubscriptionSummaryTotals (
    @SerializedName("activations")
    val activations: Int = 0,
    @SerializedName("signups")
    val signups: Int = 0,
    @SerializedName("cancellations")
    val cancellations: Int = 0,
    @SerializedName("reactivations")
    val reactivations: Int = 0
)
