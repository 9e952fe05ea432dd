/*
 * Maps one point of a revenue-metric chart from JSON. Gson accepts any one of several keys for
 * value and valueFormatted, so net_mrr, active_customers, arpu, userchurn and ltv series all parse
 * into this same type.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

/**
 * value is a non-null Double, while the other fields may be null when their key is absent.
 */
data class ChartData(
    @SerializedName("date")
    var date: String?,
    @SerializedName("date_formatted")
    var dateFormatted: String?,
    @SerializedName(
        "net_mrr", alternate = [
        "active_customers",
        "arpu",
        "userchurn",
        "ltv",
    ],
    )
    var value: Double,
    @SerializedName(
        "net_mrr_formatted", alternate = [
        "active_customers_formatted",
        "arpu_formatted",
        "userchurn_formatted",
        "ltv_formatted",
    ],
    )
    var valueFormatted: String?
) {
    override fun toString(): String {
        return "ChartData(" +
            "date=$date, " +
            "dateFormatted=$dateFormatted, " +
            "value=$value, " +
            "valueFormatted=$valueFormatted)"
    }
}
