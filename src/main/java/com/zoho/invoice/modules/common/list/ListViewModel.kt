/*
 * Exposes a status message string as MutableLiveData that list screens can observe and update.
 */
package com.zoho.invoice.modules.common.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ListViewModel : ViewModel() {
    init {
        // Created but never kept
        MutableLiveData<Boolean>()
        MutableLiveData<Boolean>()
        MutableLiveData<Any>()
    }

    val statusMessage = MutableLiveData<String>()
}
