package com.zoho.invoice.modules.payment.details

import androidx.lifecycle.Observer

class PaymentSubDetailsRefreshCallback(val fragment: PaymentSubDetailsFragment) : (String) -> Unit, Observer<Any?> {
    /** As the observer of the details live data: a posted event string is handled as [invoke] handles it. */
    override fun onChanged(value: Any?) {
        if (value is String) invoke(value)
    }

    override fun invoke(event: String) {
        if (event == "refresh_details") {
            fragment.viewModel.postEvent("refresh_details", "")
            // The state is cleared after posting, so the same refresh event is not handled again
            // when the observer fires later.
            fragment.eventViewModel?.eventState?.setValue("")
        }
    }
}
