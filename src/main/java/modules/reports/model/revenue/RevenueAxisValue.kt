/*
 * An axis value: display text from key f, numeric value from v, defaulting to 0.
 */
package modules.reports.model.revenue

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RevenueAxisValue: Serializable {

    @SerializedName("f")
    lateinit var value_formatted : String

    @SerializedName("v")
    var value : Float = 0f
}
