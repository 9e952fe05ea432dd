/*
 * One named input value passed to a formula calculation.
 */
package app.lookup

import com.google.gson.annotations.SerializedName

/**
 * Because value is declared Any, Gson serializes it by its runtime type.
 */
data class FormulaFieldValue(
    @SerializedName("name")  val name:  String,
    @SerializedName("value") val value: Any
)
