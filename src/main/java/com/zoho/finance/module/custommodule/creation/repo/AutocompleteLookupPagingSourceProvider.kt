/*
 * Builds the autocomplete lookup paging source on demand. The constructor fixes the repository,
 * URL, search text and lookup params, and each call hands them to
 * createAutocompleteLookupNetworkSource. The field API name goes only to the mapper argument, so
 * the network request never sees it.
 */
package com.zoho.finance.module.custommodule.creation.repo

import androidx.compose.material3.carousel.w
import androidx.compose.material.gf_2
import com.zoho.finance.module.custommodule.common.paging.LookupNetworkPagingSource

class AutocompleteLookupPagingSourceProvider(
    private val repository: CustomModuleCreationRepositoryImpl,
    private val autoCompleteUrl: String,
    private val fieldApiName: String,
    private val searchText: String?,
    private val lookupParams: Map<String, String>
) : Function0<LookupNetworkPagingSource<*>> {
    /**
     * Each call builds a new source and network source rather than caching one, so every consumer
     * gets its own instance.
     */
    override fun invoke(): LookupNetworkPagingSource<*> {
        // gf_2 is the mapper argument and w is the trailing argument; both are built fresh on each
        // call.
        return LookupNetworkPagingSource(
            networkSources = createAutocompleteLookupNetworkSource(
                repository = repository,
                autoCompleteUrl = autoCompleteUrl,
                searchText = searchText,
                lookupParams = lookupParams
            ),
            mapper = gf_2(fieldApiName, 1),
            w(2)
        )
    }
}
