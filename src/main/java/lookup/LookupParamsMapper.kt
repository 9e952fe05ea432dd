package lookup

import app.customfield.model.FieldClickParams
import com.zoho.finance.core.custommodules.util.CustomFieldDataType

/** What a lookup picker pages in: the module of the lookup field and how its records are read. */
data class LookupParams(
    val moduleName: String?,
    val isExternal: Boolean,
    val labelField: String? = null,
    val valueField: String? = null,
    val searchField: String? = null,
    val sortField: String? = null,
    val filterField: String? = null,
    val allowAdd: Boolean = false,
)

object LookupParamsMapper {
    /** The lookup of the tapped field, from its metadata (module and data type). */
    fun toLookupParams(params: FieldClickParams): LookupParams {
        val field = params.fieldMetadata
        return LookupParams(
            moduleName = field?.lookupModuleName,
            isExternal = field?.dataType == CustomFieldDataType.EXTERNAL_LOOKUP.value,
        )
    }
}
