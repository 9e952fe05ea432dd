/*
 * A labelled revenue series whose data wraps the axis point rows; both fields are nullable.
 */
package modules.reports.model.revenue

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RevenueGraphStats : Serializable {

    @SerializedName("label")
    var label: String? = null

    @SerializedName("data")
    var data: RevenueStatsData?= null
}
