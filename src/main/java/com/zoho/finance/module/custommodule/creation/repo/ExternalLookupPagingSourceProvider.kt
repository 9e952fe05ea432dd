/*
 * Factory for the paging source behind an external lookup field. The network source is built from
 * the URL, org id and module API name, and an ExternalLookupResponseMapper turns each fetched page
 * into option items. The caller's headersFlow is passed to that mapper, which overwrites it with
 * the header context of every page it maps. A reader of that flow sees the headers of the latest
 * page mapped.
 */
package com.zoho.finance.module.custommodule.creation.repo

import androidx.compose.foundation.gestures.v1_2
import app.lookup.LookupHeader
import com.zoho.finance.module.custommodule.common.paging.LookupNetworkPagingSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * lookupField and fieldApiName are used only by the mapper: the first picks the display value, the
 * second tags each item.
 */
class ExternalLookupPagingSourceProvider(
    private val repository: CustomModuleCreationRepositoryImpl,
    private val autoCompleteUrl: String,
    private val moduleApiName: String?,
    private val orgId: String?,
    private val headersFlow: MutableStateFlow<List<LookupHeader>>,
    private val lookupField: String,
    private val fieldApiName: String
) : Function0<LookupNetworkPagingSource<*>> {
    /**
     * Each call creates a new network source and mapper, and the mapper writes into the shared
     * headersFlow.
     */
    override fun invoke(): LookupNetworkPagingSource<*> {
        return LookupNetworkPagingSource(
            networkSources = fetchExternalLookupEntityListPagingFlow(
                repository = repository,
                autoCompleteUrl = autoCompleteUrl,
                orgId = orgId,
                moduleApiName = moduleApiName
            ),
            mapper = ExternalLookupResponseMapper(
                headersFlow = headersFlow,
                lookupField = lookupField,
                fieldApiName = fieldApiName
            ),
            v1_2(3)
        )
    }
}
