package com.zoho.invoice.modules.payment.details

class PaymentSubDetailsRefreshCallback(val fragment: PaymentSubDetailsFragment) : (String) -> Unit {
    override fun invoke(event: String) {
        if (event == "refresh_details") {
            fragment.viewModel.postEvent("refresh_details", "")
            // The state is cleared after posting, so the same refresh event is not handled again
            // when the observer fires later.
            fragment.eventViewModel?.eventState?.setValue("")
        }
    }
}
