package com.zoho.modules.listFilters.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import com.zoho.modules.listFilters.kotlin.tax.category.network.TaxCategoryHeaderColumn
import com.zoho.modules.listFilters.kotlin.tax.category.network.TaxCategoryList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.tax.TaxCategoryApi

/** The state of the tax category search: null results until a search has run. */
data class TaxCategoryListState(
    val loading: Boolean = false,
    val results: List<ProductCategory>? = null,
    val searchText: String? = null,
    val headerColumns: List<TaxCategoryHeaderColumn>? = null,
)

/** Searches the product tax categories; a newer search replaces one still running. */
@HiltViewModel
class TaxCategoryViewModel @Inject constructor(private val api: TaxCategoryApi) : ViewModel() {

    val taxCategoryLists = MutableStateFlow(TaxCategoryListState())

    private var searchJob: Job? = null

    fun searchTaxCategory(searchText: String) {
        searchJob?.cancel()
        taxCategoryLists.update { it.copy(loading = true) }
        searchJob = viewModelScope.launch {
            // A failed search shows as no match.
            val list = try {
                BaseAppDelegate.gson.fromJson(
                    api.getTaxCategories(mutableMapOf("search_text" to searchText)).string(),
                    TaxCategoryList::class.java,
                )
            } catch (e: Exception) {
                null
            }
            taxCategoryLists.value = TaxCategoryListState(false, list?.results.orEmpty(), searchText, list?.headerColumns)
        }
    }
}
