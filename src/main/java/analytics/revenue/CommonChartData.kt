/*
 * Pairs the chart series with the KPI summary from one response's data object; either stays null
 * when its key is missing.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

data class CommonChartData(
    @SerializedName("chart_details")
    val chartDetails: ChartDetails? = null,
    @SerializedName("kpi_details")
    val kpiDetails: KpiDetails? = null
) {
    override fun toString(): String {
        return "CommonChartData(chartDetails=$chartDetails, kpiDetails=$kpiDetails)"
    }
}
