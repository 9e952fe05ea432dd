package com.zoho.modules.listFilters.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import com.zoho.modules.listFilters.kotlin.tax.category.network.TaxCategoryHeaderColumn
import com.zoho.modules.listFilters.kotlin.tax.category.network.TaxCategoryList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import api2.ApiResult
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.util.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.tax.TaxCategoryApi

/** The state of the tax category search: null results until a search has run; a failed search keeps them and sets error. */
data class TaxCategoryListState(
    val loading: Boolean = false,
    val results: List<ProductCategory>? = null,
    val searchText: String? = null,
    val headerColumns: List<TaxCategoryHeaderColumn>? = null,
    val error: ErrorState? = null,
)

/** Searches the product tax categories; a newer search replaces one still running. */
@HiltViewModel
class TaxCategoryViewModel @Inject constructor(private val api: TaxCategoryApi) : ViewModel() {

    val taxCategoryLists = MutableStateFlow(TaxCategoryListState())

    private var searchJob: Job? = null

    /** Each state of the search goes to the state through TaxCategoryListResultHandler. */
    fun searchTaxCategory(searchText: String) {
        searchJob?.cancel()
        val handler = TaxCategoryListResultHandler(this, searchText)
        handler.handle(ApiResult.ApiLoading)
        searchJob = viewModelScope.launch {
            val response = safeApiCall(Dispatchers.IO) {
                BaseAppDelegate.gson.fromJson(api.getTaxCategories(mutableMapOf("search_text" to searchText)).string(), TaxCategoryList::class.java)
            }
            handler.handle(when (response) {
                is com.zoho.invoice.util.ApiResult.Failure -> ApiResult.ApiError(response.code, response.errorMessage)
                is com.zoho.invoice.util.ApiResult.Success -> ApiResult.ApiSuccess(response.value)
            })
        }
    }
}
