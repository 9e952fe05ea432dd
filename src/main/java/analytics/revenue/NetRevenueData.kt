/*
 * Pairs the net revenue chart series with its KPI summary; NetRevenueResponse reaches both the
 * points and kpi_value through this object.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

data class NetRevenueData(
    @SerializedName("chart_details")
    var chartDetails: NetRevenueChartDetails,
    @SerializedName("kpi_details")
    var kpiDetails: NetRevenueKpiDetails
) {
    override fun toString(): String {
        return "NetRevenueData(" +
            "chartDetails=$chartDetails, " +
            "kpiDetails=$kpiDetails)"
    }
}
