/*
 * Holds the latest result bundle in LiveData for observers to receive.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ListResultViewModel : ViewModel() {
    val results = MutableLiveData<Bundle>()
}
