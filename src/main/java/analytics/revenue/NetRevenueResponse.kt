package analytics.revenue

import com.google.gson.annotations.SerializedName

data class NetRevenueResponse(
    @SerializedName("data")
    var data: NetRevenueData
) {
    /** The chart's points: the first series of chart_details, x being the point's index. */
    val chartData: List<NetRevenueChartPoint>?
        get() = data?.chartDetails?.chartData?.firstOrNull()?.mapIndexed { index, point ->
            NetRevenueChartPoint(index.toFloat(), point.revenue.toFloat(), point.dateFormatted, point.date, point.frequency.orEmpty())
        }

    /** The net revenue of the period (the KPI value). */
    val total: Double?
        get() = data?.kpiDetails?.kpiValue?.toDoubleOrNull()

    val formattedMinValue: Float?
        get() = chartData?.minOfOrNull { it.y }

    val formattedMaxValue: Float?
        get() = chartData?.maxOfOrNull { it.y }

    override fun toString(): String {
        // Label prints netRevenueData although the property is named data.
        return "NetRevenueResponse(netRevenueData=$data)"
    }
}

/** One point of the net revenue chart: its position, value, labels and period. */
data class NetRevenueChartPoint(
    val x: Float,
    val y: Float,
    val displayDate: String,
    val iso8601Date: String,
    val frequency: String,
)
