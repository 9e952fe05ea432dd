package analytics.revenue

import com.google.gson.annotations.SerializedName

/**
 * Same shape as KpiDetails, kept as a separate type for the net revenue response.
 */
data class NetRevenueKpiDetails(
    @SerializedName("kpi_value")
    val kpiValue: String? = null,
    @SerializedName("kpi_value_formatted")
    val kpiValueFormatted: String? = null,
    @SerializedName("percentages")
    val percentages: ArrayList<Percentage>? = null
) {
    override fun toString(): String {
        return "NetRevenueKpiDetails(kpiValue=$kpiValue, kpiValueFormatted=$kpiValueFormatted, percentages=$percentages)"
    }
}
