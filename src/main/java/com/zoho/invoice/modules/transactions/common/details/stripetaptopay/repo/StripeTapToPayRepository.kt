package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.repo

import com.zoho.invoice.modules.paymentgateways.model.StripeTerminalLocation
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model.StripeTransactionData
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector.StripeTapToPayService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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

    /** The connection token secret the Terminal SDK connects with; null when the server gives none. */
    suspend fun fetchConnectionToken(): String? = try {
        service.getConnectionToken()?.string()?.let { body ->
            val json = JSONObject(body)
            (json.optJSONObject("connection_token") ?: json).optString("secret").takeIf { it.isNotEmpty() }
        }
    } catch (e: Exception) {
        null
    }

    /** Starts the transaction for [amount] of the [module] record [transactionId] at [deviceId]; its payment intent. */
    suspend fun createTransaction(module: String, transactionId: String, amount: String, deviceId: String?): StripeTransactionData? {
        val body = JSONObject().apply {
            put("entity", module)
            put("entity_id", transactionId)
            put("amount", amount)
            put("device_id", deviceId)
        }.toString().toRequestBody("application/json".toMediaType())
        return service.createTransaction(body)?.data
    }
}
