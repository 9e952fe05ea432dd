/*
 * Top-level object Gson fills from a chart response; the payload sits under data.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

data class CommonChartResponse(
    @SerializedName("data")
    val data: CommonChartData? = null
) {
    override fun toString(): String {
        return "CommonChartResponse(data=$data)"
    }
}
