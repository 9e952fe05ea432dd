package analytics.revenue

import com.google.gson.annotations.SerializedName

/**
 * Fields are declared non-null, yet Gson can still leave them null when keys are missing, so reads
 * may throw.
 */
data class NetRevenueChartData(
    @SerializedName("date")
    var date: String,
    @SerializedName("date_formatted")
    var dateFormatted: String,
    @SerializedName("net_revenue")
    var revenue: Double,
    @SerializedName("net_revenue_formatted")
    var revenueFormatted: String
) {
    /** The period the point stands for (day, week or month), when the answer names it. */
    @SerializedName("frequency")
    var frequency: String? = null

    override fun toString(): String {
        return "NetRevenueChartData(" +
            "date=$date, " +
            "dateFormatted=$dateFormatted, " +
            "revenue=$revenue, " +
            "revenueFormatted=$revenueFormatted)"
    }
}
