/*
 * Fills one shared ResponseHolder with the status and, on success, the result that kind picks.
 */
package com.zoho.invoice.clientapi.settings

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.contact.ContactDetails
import models.EditPageData
import org.json.JSONObject
import parser.ResponseParser
import parser.readObject
import parser.readStatus

/**
 * Reads a settings answer of kind [kind]: 0 the payment gateways' edit page, 1 a customer's
 * details ("contact").
 */
class SettingsResponseParser(private val kind: Int) : ResponseParser {
    /**
     * Public, so a caller can hand in its own holder; each parse writes into this same object and
     * returns it.
     */
    @JvmField
    var responseHolder = ResponseHolder()

    override fun parse(response: JSONObject?): ResponseHolder = responseHolder.readStatus(response).apply {
        // A failed or missing answer stops here and leaves both results unset.
        if (errorCode != 0 || response == null) return@apply
        when (kind) {
            0 -> paymentGatewayEditpage = BaseAppDelegate.gson.fromJson(response.toString(), EditPageData::class.java)
            else -> custSettings = ResponseHolder.CustomerSettings().apply {
                customerDetails = response.readObject<ContactDetails>("contact")
            }
        }
    }
}
