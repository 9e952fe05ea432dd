/*
 * One revenue graph point holding y and x values, both lateinit and unset if missing.
 */
package modules.reports.model.revenue

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RevenueAxes : Serializable {

    @SerializedName("y")
    lateinit var y : RevenueAxisValue

    @SerializedName("x")
    lateinit var x : RevenueAxisValue
}
