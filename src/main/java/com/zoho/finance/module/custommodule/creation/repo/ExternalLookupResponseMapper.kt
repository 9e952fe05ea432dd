/*
 * Converts a page of external lookup entities into option items and publishes the page's column
 * headers as a side effect.
 */
package com.zoho.finance.module.custommodule.creation.repo

import lookup.ExternalLookupEntityListResponse
import app.lookup.LookupHeader
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * headersFlow is written, never read, by this mapper.
 */
class ExternalLookupResponseMapper(private val headersFlow: MutableStateFlow<List<LookupHeader>>, private val lookupField: String, private val fieldApiName: String) : Function1<ExternalLookupEntityListResponse, List<FieldOptionPagingItem>> {
    override fun invoke(response: ExternalLookupEntityListResponse): List<FieldOptionPagingItem> {
        // Overwritten on every page, with an empty list when the response has no header context.
        headersFlow.value = response.headerContext ?: emptyList()
        // Entities with no "id" key are dropped, and a missing display key gives "". Example: with
        // lookupField "name", {"id":"7","name":"Acme"} becomes id "7", displayValue "Acme". The
        // whole entity's JSON is kept as objectString.
        return response.data?.mapNotNull { entity ->
            entity["id"]?.asString?.let { id ->
                FieldOptionPagingItem(
                    id = id,
                    displayValue = entity[lookupField]?.asString ?: "",
                    fieldName = fieldApiName,
                    objectString = entity.toString()
                )
            }
        } ?: emptyList()
    }

}
