/*
 * Creates the paging source for a popup lookup. Before building, it picks which JSON keys of a
 * returned entity hold the id and the display text, based on fieldType. The network source gets
 * the URL, org, module, search text, page token, lookup params and record id. A
 * PopupLookupResponseMapper reads each page with the chosen keys and updates the shared
 * headersFlow.
 */
package com.zoho.finance.module.custommodule.creation.repo

import app.lookup.LookupHeader
import lookupfields.LookupFieldMappings
import com.stripe.android.networking.s
import com.zoho.finance.module.custommodule.common.paging.LookupNetworkPagingSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * pageToken and recordId are only forwarded to createPopupLookupNetworkSource.
 */
class PopupLookupPagingSourceProvider(
    private val repository: CustomModuleCreationRepositoryImpl,
    private val autoCompleteUrl: String,
    private val fieldApiName: String,
    private val fieldType: String?,
    private val moduleApiName: String?,
    private val orgId: String?,
    private val recordId: String?,
    private val searchText: String?,
    private val pageToken: String?,
    private val lookupParams: Map<String, String>,
    private val headersFlow: MutableStateFlow<List<LookupHeader>>
) : Function0<LookupNetworkPagingSource<*>> {
    /**
     * Keys are resolved again on every call, so they always follow the current fieldType held by
     * this provider.
     */
    override fun invoke(): LookupNetworkPagingSource<*> {
        // Module records use the generic record fields; other types are resolved through the mapping tables.
        val idField = when {
            // With no fieldType, the generic "id"/"text" pair is used.
            fieldType == null -> "id"
            // The regex match is checked before the map lookup, so a type matching it never
            // consults idFieldByKey.
            LookupFieldMappings.moduleRecordIdRegex.matches(fieldType) -> "module_record_id"
            else -> LookupFieldMappings.idFieldByKey[fieldType] ?: "id"
        }
        // The branches mirror idField.
        val textField = when {
            // The fallbacks differ by case. A null fieldType reads "text", but a fieldType missing
            // from textFieldByKey reads "name". Example: an unmapped type gives the pair
            // "id"/"name".
            fieldType == null -> "text"
            // Example: a fieldType matching the regex reads "module_record_id" and
            // "record_name_formatted". Both keys are also among LookupAutocompleteObject's
            // serialized names.
            LookupFieldMappings.moduleRecordIdRegex.matches(fieldType) -> "record_name_formatted"
            else -> LookupFieldMappings.textFieldByKey[fieldType] ?: "name"
        }

        // The trailing s(2) is passed positionally after the named network source and mapper
        // arguments.
        return LookupNetworkPagingSource(
            networkSources = createPopupLookupNetworkSource(
                repository = repository,
                autoCompleteUrl = autoCompleteUrl,
                orgId = orgId,
                moduleApiName = moduleApiName,
                searchText = searchText,
                pageToken = pageToken,
                lookupParams = lookupParams,
                recordId = recordId
            ),
            mapper = PopupLookupResponseMapper(
                headersFlow = headersFlow,
                entityIdField = idField,
                entityDisplayField = textField,
                fieldApiName = fieldApiName
            ),
            s(2)
        )
    }
}
