/*
 * Formatted start and end dates of the reporting range, kept as display strings, null when absent.
 */
package modules.reports.model.revenue

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RevenueStatsPageContextV3 : Serializable {

    @SerializedName("from_date_formatted")
    var from_date_formatted: String? = null

    @SerializedName("to_date_formatted")
    var to_date_formatted: String? = null
}
