/*
 * Request body for a formula calculation: named field values, the formula text, its expected
 * return data type, and the custom field and entity it belongs to.
 */
package app.lookup

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each property under its SerializedName key, e.g. returnDataType as return_data_type.
 */
data class FormulaCalculateRequest(
    @SerializedName("values")      val values: ArrayList<FormulaFieldValue>,
    @SerializedName("formula")          val formula: String,
    @SerializedName("return_data_type") val returnDataType: String,
    @SerializedName("custom_field_id")  val customFieldId: String,
    @SerializedName("entity_type")      val entityType: String
)
