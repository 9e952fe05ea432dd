/*
 * One dated point of a V3 series: lateinit display strings for value and date, plus the numeric
 * value, 0 if missing.
 */
package modules.reports.model.revenue

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class V3Stats : Serializable {

    @SerializedName("value_formatted")
    lateinit var value_formatted: String

    @SerializedName("date_formatted")
    lateinit var date_formatted: String

    @SerializedName("value")
    var value: Float = 0f
}
