/*
 * Holds chart_data as a list of series, each series a list of ChartData points.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

data class ChartDetails(
    @SerializedName("chart_data")
    val chartData: ArrayList<ArrayList<ChartData>>? = null
) {
    override fun toString(): String {
        return "ChartDetails(chartData=$chartData)"
    }
}
