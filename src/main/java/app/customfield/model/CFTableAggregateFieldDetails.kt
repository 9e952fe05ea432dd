/*
 * Gson model that describes an aggregate field of a custom-field table. It holds the aggregated
 * column and the aggregate type, identifiers, data and return types, an optional formula with the
 * fields it depends on, the raw and formatted value, and PDF visibility flags.
 */
package app.customfield.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class CFTableAggregateFieldDetails(
    @SerializedName("aggregate_table_column")
    val aggregateTableColumn: String? = null,
    @SerializedName("aggregate_type")
    val aggregateType: String? = null,
    @SerializedName("aggregate_type_formatted")
    val aggregateTypeFormatted: String? = null,
    @SerializedName("api_name")
    val apiName: String? = null,
    @SerializedName("customfield_id")
    val customFieldId: String? = null,
    @SerializedName("field_id")
    val fieldId: String? = null,
    @SerializedName("data_type")
    val dataType: String? = null,
    @SerializedName("return_data_type")
    val returnDataType: String? = null,
    @SerializedName("formula")
    val formula: String? = null,
    @SerializedName("formula_dependent_fields")
    val formulaDependentFields: List<String?>? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("value_formatted")
    val valueFormatted: String? = null,
    @SerializedName("show_in_all_pdf")
    val showInAllPdf: Boolean? = null,
    @SerializedName("show_on_pdf")
    val showOnPdf: Boolean? = null
)
