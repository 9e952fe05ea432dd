/*
 * Newer revenue stats response: a list of dated values plus the formatted date range covered, both
 * nullable.
 */
package modules.reports.model.revenue

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RevenueGraphStatsV3 : Serializable {

    @SerializedName("data")
    var data: RevenueStatsDataV3? = null

    @SerializedName("page_context")
    var pageContext: RevenueStatsPageContextV3? = null
}
