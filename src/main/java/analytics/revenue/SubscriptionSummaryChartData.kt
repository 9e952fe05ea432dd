/*
 * One chart point read from JSON: a raw date and numeric value, each paired with its display
 * string.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

data class SubscriptionSummaryChartData(
    @SerializedName("date")
    val date: String,
    @SerializedName("date_formatted")
    val dateFormatted: String,
    @SerializedName("value")
    val value: Double,
    @SerializedName("value_formatted")
    val valueFormatted: String
)
