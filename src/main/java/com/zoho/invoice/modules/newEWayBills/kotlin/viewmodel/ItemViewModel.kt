package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** The line items the e-way bill's item details sheet lists, read from the line-item cache. */
@HiltViewModel
class ItemViewModel @Inject constructor(
    private val database: CommonRoomDatabase
) : ViewModel() {

    val lineItems = MutableStateFlow<List<EWayBillLineItem>>(emptyList())

    /** Loads the cached line items of the company [companyId]; a null id lists none. */
    fun loadLineItems(companyId: String?) {
        if (companyId.isNullOrEmpty()) {
            lineItems.value = emptyList()
            return
        }
        viewModelScope.launch {
            lineItems.value = withContext(Dispatchers.IO) {
                database.getEWayBillLineItemDao().getLineItems(companyId)
            }
        }
    }
}
