package app.customfield.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName
import com.zoho.finance.core.custommodules.model.FieldValue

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
    /** The fields this field's showing depends on. */
    @SerializedName("dependency")
    val dependency: Dependency? = null,
    /** Whether the record can't be saved while this field is empty. */
    @SerializedName("is_mandatory")
    val isMandatory: Boolean = false,
) {
    @Immutable
    data class Dependency(
        @SerializedName("dependent_fields")
        val dependentFields: List<CustomFieldDetail>? = null,
        @SerializedName("is_disabled")
        val isDisabled: Boolean = false,
    )

    /**
     * Whether the form shows this field, given the form's [values] by api name: a field with an
     * enabled dependency shows once one of the fields it depends on holds a value.
     */
    fun isVisible(values: Map<String, FieldValue?>): Boolean {
        val dependentFields = dependency?.takeIf { !it.isDisabled }?.dependentFields
        if (dependentFields.isNullOrEmpty()) return true
        return dependentFields.any { field -> hasValue(values[field.apiName]) }
    }

    private fun hasValue(value: FieldValue?): Boolean = when (value) {
        null -> false
        is FieldValue.TextValue -> !value.value.isNullOrEmpty()
        is FieldValue.LookupValue -> value.id.isNotEmpty()
        is FieldValue.ExternalLookupValue -> value.id.isNotEmpty()
        is FieldValue.AttachmentValue -> value.value.isNotEmpty()
        is FieldValue.DateTimeValue -> !value.dateTime.isNullOrEmpty()
    }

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
