package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.repo

import com.zoho.invoice.modules.paymentgateways.model.StripeTerminalLocation
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector.StripeTapToPayService
import retrofit2.Retrofit
import javax.inject.Inject

/** Server calls of the tap-to-pay flow. */
class StripeTapToPayRepository @Inject constructor(retrofit: Retrofit) {

    private val service: StripeTapToPayService = retrofit.create(StripeTapToPayService::class.java)

    /** The organization's first Stripe terminal location, or null when none is set up or the call fails. */
    suspend fun fetchTerminalLocation(): StripeTerminalLocation? = try {
        service.getTerminalLocation(mapOf("gateway_name" to "stripe"))?.devices?.firstOrNull()
    } catch (e: Exception) {
        null
    }
}
