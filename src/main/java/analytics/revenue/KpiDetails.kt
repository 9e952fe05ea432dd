/*
 * Carries the headline figure of a chart response: the raw value as a string, its display text,
 * and a list of Percentage entries.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

data class KpiDetails(
    @SerializedName("kpi_value")
    val kpiValue: String? = null,
    @SerializedName("kpi_value_formatted")
    val kpiValueFormatted: String? = null,
    @SerializedName("percentages")
    val percentages: ArrayList<Percentage>? = null
) {
    /**
     * The printed label is KPIDetails, not the class name KpiDetails.
     */
    override fun toString(): String {
        return "KPIDetails(kpiValue=$kpiValue, kpiValueFormatted=$kpiValueFormatted, percentages=$percentages)"
    }
}
