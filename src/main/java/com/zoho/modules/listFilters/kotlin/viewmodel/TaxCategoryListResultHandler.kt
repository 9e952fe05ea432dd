/*
 * Maps each ApiResult state of a tax category list request onto the view model's taxCategoryLists
 * state flow, copying the current state and changing only the fields that state concerns. Success
 * stores results, header columns and the search text this handler was built with, error records an
 * ErrorState while keeping earlier results, and loading only raises the flag.
 */
package com.zoho.modules.listFilters.kotlin.viewmodel

import com.zoho.invoice.model.ErrorState
import com.zoho.modules.listFilters.kotlin.tax.category.network.TaxCategoryList
import kotlinx.coroutines.flow.update
import api2.ApiResult
import api2.ApiResult.ApiError
import api2.ApiResult.ApiLoading
import api2.ApiResult.ApiSuccess

class TaxCategoryListResultHandler(
    private val viewModel: TaxCategoryViewModel,
    private val searchText: String
) {
    fun handle(apiResult: ApiResult<TaxCategoryList>) {
        val taxCategoryListResultStateFlow = viewModel.taxCategoryLists
        when (apiResult) {
            is ApiSuccess -> {
                // Data may be null, which sets results and headerColumns to null rather than
                // keeping the previous lists.
                val data = apiResult.data
                // update re-applies the copy if another writer changed the value meanwhile, so
                // concurrent updates are not lost.
                taxCategoryListResultStateFlow.update {
                    it.copy(
                        results = data?.results,
                        headerColumns = data?.headerColumns,
                        loading = false,
                        searchText = searchText
                    )
                }
            }

            is ApiError -> {
                taxCategoryListResultStateFlow.update {
                    it.copy(
                        error = ErrorState(
                            errorCode = apiResult.code,
                            message = apiResult.message
                        ),
                        loading = false
                    )
                }
            }

            is ApiLoading -> {
                taxCategoryListResultStateFlow.update {
                    it.copy(
                        loading = true
                    )
                }
            }
        }
    }
}
