package com.zoho.modules.listFilters.kotlin.viewmodel

import com.zoho.modules.listFilters.kotlin.tax.category.network.ErrorState
import com.zoho.modules.listFilters.kotlin.tax.category.network.TaxCategoryList
import kotlinx.coroutines.flow.update
import network.ApiResult
import network.ApiResult.ApiError
import network.ApiResult.ApiLoading
import network.ApiResult.ApiSuccess

/**
 * Maps one ApiResult onto the taxCategoryList state, tagging successful results with the search
 * text this handler was built with.
 */
class TaxCategoryListResultHandler(
    private val viewModel: TaxCategoryViewModel,
    private val searchText: String
) {
    fun handle(apiResult: ApiResult<TaxCategoryList>) {
        val taxCategoryListResultStateFlow = viewModel.taxCategoryList
        when (apiResult) {
            is ApiSuccess -> {
                // A null body leaves results and headerColumns null rather than empty.
                val data = apiResult.data
                // update retries the copy on concurrent writes, so fields not named here, such as
                // a stale error, are kept as they were.
                taxCategoryListResultStateFlow.update {
                    it.copy(
                        results = data?.results,
                        headerColumns = data?.headerColumns,
                        isLoading = false,
                        searchTerm = searchText
                    )
                }
            }

            is ApiError -> {
                // Errors keep the previous results in place; only the error and loading flag
                // change.
                taxCategoryListResultStateFlow.update {
                    it.copy(
                        error = ErrorState(
                            errorCode = apiResult.code,
                            errorMessage = apiResult.message
                        ),
                        isLoading = false
                    )
                }
            }

            is ApiLoading -> {
                taxCategoryListResultStateFlow.update {
                    it.copy(
                        isLoading = true
                    )
                }
            }
        }
    }
}
