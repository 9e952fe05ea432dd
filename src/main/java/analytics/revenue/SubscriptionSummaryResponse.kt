/*
 * Top-level response wrapper; its data field holds the summary, or null when absent.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

class SubscriptionSummaryResponse (
    @SerializedName("data")
    val data: SubscriptionSummary? = null
)
