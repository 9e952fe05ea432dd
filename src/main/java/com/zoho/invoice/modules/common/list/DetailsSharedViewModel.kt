package com.zoho.invoice.modules.common.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import paymentviewmodel.Event

/**
 * Activity-scoped events for a details pane of the two-pane layout: each [detailsEvent] carries the
 * id of the record to show, handled once.
 */
class DetailsSharedViewModel : ViewModel() {
    val detailsEvent = MutableLiveData<Event<Any>>()
}
