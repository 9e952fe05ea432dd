/*
 * Wraps the rows array of axis points; null when the response lacks rows.
 */
package modules.reports.model.revenue

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RevenueStatsData : Serializable {

    @SerializedName("rows")
    var rows: ArrayList<RevenueAxes>?= null
}
