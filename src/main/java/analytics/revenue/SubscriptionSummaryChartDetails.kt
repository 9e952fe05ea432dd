/*
 * Chart series held as a list of lists of dated points.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

data class SubscriptionSummaryChartDetails(
    @SerializedName("chart_data")
    val chartData: List<List<SubscriptionSummaryChartData>>
)
