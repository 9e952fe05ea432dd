/*
 * Declares the suspend network calls the tap-to-pay flow makes: fetching a connection token,
 * starting a transaction from a request body, polling a transaction's status and reading terminal
 * location settings. Every call returns a nullable result, so callers must handle null.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector

import com.zoho.invoice.modules.paymentgateways.model.StripTerminalLocationResponse
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model.StripeTransactionObject
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model.StripeTransactionStatusResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

import ts.a_2
import ts.f_2
import ts.o
import ts.u_2

interface StripeTapToPayService {

    /**
     * The token arrives as a raw response body rather than a parsed model.
     */
    @f_2("stripe/connectiontoken")
    suspend fun getConnectionToken(): ResponseBody?

    @o("initiatetransaction")
    suspend fun createTransaction(@a_2 requestBody: RequestBody): StripeTransactionObject?

    @f_2("transactionstatus")
    suspend fun getTransactionStatus(@u_2 paramsMap: Map<String, String?>): StripeTransactionStatusResponse?

    @f_2("settings/devices")
    suspend fun getTerminalLocation(@u_2 paramsMap: Map<String, String?>): StripTerminalLocationResponse?
}
