/*
 * Holds chart_data as a list of series of NetRevenueChartData points; NetRevenueResponse reads
 * only the first series.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

data class NetRevenueChartDetails(
    @SerializedName("chart_data")
    var chartData: List<List<NetRevenueChartData>>
) {
    override fun toString(): String {
        return "NetRevenueChartDetails(chartData=$chartData)"
    }
}
