package com.zoho.finance.module.task.taskcomponents.bottomsheet.autocomplete

import api.ewaybill.AutocompleteApi
import cc.AutoCompleteUiState
import com.google.gson.JsonParser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import models.AutoCompleteItem

/** Looks up the records of a module ("contact") whose names match a search text, a page at a time. */
interface AutoCompleteAPIService {
    fun fetchAutoCompleteResults(module: String, query: String, page: Int): Flow<AutoCompleteUiState>
}

/**
 * Asks the server's autocomplete endpoint ("autocomplete/contact" for contacts); emits loading, then the
 * "results" of the answer and its "page_context.has_more_page" flag. A failed request ends with no results.
 */
class AutoCompleteAPIServiceImpl @Inject constructor(private val api: AutocompleteApi) : AutoCompleteAPIService {
    override fun fetchAutoCompleteResults(module: String, query: String, page: Int): Flow<AutoCompleteUiState> = flow {
        emit(AutoCompleteUiState(isLoading = true))
        val params = mapOf("search_text" to query, "page" to page.toString())
        val answer = try {
            JsonParser.parseString(api.getContactAutocomplete(params).string()).asJsonObject
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val items = answer?.getAsJsonArray("results")?.mapNotNull { element ->
            element.takeIf { it.isJsonObject }?.asJsonObject?.let { item ->
                AutoCompleteItem(item.get("id")?.asString, (item.get("text") ?: item.get("name"))?.asString)
            }
        }.orEmpty()
        val hasMore = answer?.getAsJsonObject("page_context")?.get("has_more_page")?.asBoolean == true
        emit(AutoCompleteUiState(isLoading = false, items = items, hasMore = hasMore))
    }
}
