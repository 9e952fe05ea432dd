package com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel

import com.zoho.invoice.model.BaseUiState
import models.AutoCompleteResults

/** The e-way bill autocomplete sheet's state: the request in progress and the last answer. */
data class AutoCompleteUiState(
    val loadState: BaseUiState = BaseUiState(isLoading = true),
    val result: AutoCompleteResults? = null,
)
