/*
 * Turns a popup lookup page into option items using the id and display keys chosen by its caller,
 * and optionally shares the page's column headers through a state flow.
 */
package com.zoho.finance.module.custommodule.creation.repo

import app.lookup.LookupHeader
import app.lookup.PopupLookupEntityListResponse
import com.zoho.finance.module.custommodule.common.paging.FieldOptionPagingItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A null headersFlow turns off header publishing.
 */
class PopupLookupResponseMapper(
    private val headersFlow: MutableStateFlow<List<LookupHeader>>?,
    private val entityIdField: String,
    private val entityDisplayField: String,
    private val fieldApiName: String,
) : Function1<PopupLookupEntityListResponse, List<FieldOptionPagingItem>> {

    override fun invoke(response: PopupLookupEntityListResponse): List<FieldOptionPagingItem> {
        // Headers are replaced only when the page has some. A later page without a header context
        // keeps the earlier headers rather than clearing them.
        headersFlow?.let { flow ->
            val headers = response.headerContext ?: emptyList()
            if (headers.isNotEmpty()) flow.value = headers
        }

        // Each element must be a JSON object, or asJsonObject throws and the whole page fails.
        return response.data?.mapNotNull { entity ->
            val entityObj = entity.asJsonObject
            // A missing or JSON-null id drops the entity. A null display value becomes "", so an
            // item is kept even with no name.
            entityObj.get(entityIdField)?.takeUnless { it.isJsonNull }?.asString?.let { id ->
                val displayValue = entityObj.get(entityDisplayField)?.takeUnless { it.isJsonNull }?.asString ?: ""
                // objectString keeps the full entity JSON, with keys beyond the id and display
                // fields.
                FieldOptionPagingItem(
                    id = id,
                    displayValue = displayValue,
                    fieldName = fieldApiName,
                    objectString = entityObj.toString()
                )
            }
        } ?: emptyList()
    }
}
