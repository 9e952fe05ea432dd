/*
 * Watches a lifecycle and tells CustomFieldCreationViewModel when the screen stops, once the
 * observer has been added to a Lifecycle.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class CustomFieldLifecycleObserver(
    private val viewModel: CustomFieldCreationViewModel
) : LifecycleEventObserver
{
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {

        // Every event other than ON_STOP is ignored. Each ON_STOP that arrives triggers the call
        // again.
        if (event == Lifecycle.Event.ON_STOP) viewModel.onScreenStopped()
    }
}
