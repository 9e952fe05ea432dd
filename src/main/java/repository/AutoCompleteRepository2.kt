/*
 * Turns one autocomplete search into a cold flow that emits loading, then a single result or
 * error.
 */
package repository

import api2.ApiResult
import autocomplete.AutoCompleteData
import autocomplete.api.AutoCompleteApi
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Searches the entity's autocomplete endpoint: emits loading, then the results or the error. */
class AutoCompleteRepository2 @Inject constructor(private val api: AutoCompleteApi) {

    fun search(entity: AutoCompleteEntity, searchText: String, params: Map<String, String>): Flow<ApiResult<AutoCompleteData>> = flow {
        emit(ApiResult.ApiLoading)
        val result = try {
            // Adding the pair to the caller's params replaces any search_text they already hold,
            // so the typed text always wins.
            val response = api.fetchSuggestions(entity.url, params + ("search_text" to searchText))
            // A missing result list becomes an empty one.
            ApiResult.ApiSuccess(AutoCompleteData(response.results.orEmpty()))
        } catch (e: Exception) {
            // Any thrown exception becomes error code -1 with its message.
            ApiResult.ApiError(-1, e.message.orEmpty())
        }
        emit(result)
    }
}
