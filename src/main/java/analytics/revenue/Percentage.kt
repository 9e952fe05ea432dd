/*
 * Gson-mapped value with a type label and display text; omitted JSON fields keep these defaults.
 */
package analytics.revenue

import com.google.gson.annotations.SerializedName

data class Percentage(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: Double = 0.0,
    @SerializedName("value_formatted")
    val valueFormatted: String? = null,
)
