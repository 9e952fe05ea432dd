/*
 * Summary payload pairing event totals with chart series; either part stays null when the JSON
 * omits it.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

class SubscriptionSummary (
    @SerializedName("total")
    val total: SubscriptionSummaryTotals? = null,
    @SerializedName("chart_details")
    val chartDetails: SubscriptionSummaryChartDetails? = null
)
