/*
 * Keeps the progressive invoice form state in a MutableStateFlow that starts from the default
 * ProgressiveInvoiceState.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProgressiveInvoiceViewModel: ViewModel(){


    val mutableState = MutableStateFlow(ProgressiveInvoiceState())
    /**
     * A read-only view of the same flow, so collectors see every value assigned through
     * mutableState.
     */
    val state: StateFlow<ProgressiveInvoiceState> = mutableState.asStateFlow()





}
