/*
 * Holds one stats series read from whichever of net_mrr, ltv or arpu appears.
 */
package modules.reports.model.revenue

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RevenueStatsDataV3 : Serializable {

    @SerializedName(value="net_mrr", alternate= ["ltv", "arpu"])
    var stats: ArrayList<V3Stats>? = null
}
