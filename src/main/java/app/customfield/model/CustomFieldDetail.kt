package app.customfield.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * Gson model of one field of a custom module record (module_fields): its identity, type, value and,
 * for a table or a section, the fields it holds. Absent keys stay null.
 */
@Immutable
data class CustomFieldDetail(
    @SerializedName("customfield_id")
    val customFieldId: String? = null,
    @SerializedName("field_id")
    val fieldId: String? = null,
    @SerializedName("api_name")
    val apiName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("data_type")
    val dataType: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("value_formatted")
    val valueFormatted: String? = null,
    @SerializedName("default_value")
    val defaultValue: String? = null,
    @SerializedName("placeholder")
    val placeholder: String? = null,
    /** The api name of the field this one is linked to; callers prefer it to apiName when set. */
    @SerializedName("linked_id")
    val linkedId: String? = null,
    @SerializedName("document_id")
    val documentId: String? = null,
    @SerializedName("file_type")
    val fileType: String? = null,
    /** The module a lookup field picks records of; its [value] is the picked record's id. */
    @SerializedName("lookup_module_name")
    val lookupModuleName: String? = null,
    @SerializedName("fields")
    val fields: List<CustomFieldDetail>? = null,
    @SerializedName("aggregates")
    val aggregates: List<CFTableAggregateFieldDetails>? = null,
    @SerializedName("table_fields")
    val tableFields: List<CustomFieldDetail>? = null,
    @SerializedName("sub_fields")
    val subFields: List<CustomFieldDetail>? = null,
    /** The fields this field refers to (a formula's inputs, for one). */
    @SerializedName("related_fields_info")
    val relatedFieldsInfo: RelatedFieldsInfo? = null,
) {
    @Immutable
    data class RelatedFieldsInfo(
        @SerializedName("fields")
        val fields: List<CustomFieldDetail>? = null,
    )

    /** The columns of a table field. */
    fun columnFields(): List<CustomFieldDetail>? = tableFields

    /** The fields of a module or a section. */
    fun fields(): List<CustomFieldDetail>? = fields

    companion object {
        /** The module with only the given aggregates and fields; a null list stays null. */
        fun copyWith(
            module: CustomFieldDetail,
            aggregates: List<CFTableAggregateFieldDetails>?,
            fields: List<CustomFieldDetail>?,
        ): CustomFieldDetail = module.copy(aggregates = aggregates, fields = fields)
    }
}
