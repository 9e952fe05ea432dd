package com.zoho.invoice.modules.common.list

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped holder the list shares with the details pane of the two-pane layout: the list sets
 * the chosen record's arguments on [bundleLiveData], then clears it, so each selection is delivered once.
 */
class BundleViewModel : ViewModel() {
    val bundleLiveData = MutableLiveData<Bundle?>()
}
