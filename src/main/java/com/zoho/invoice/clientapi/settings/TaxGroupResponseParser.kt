/*
 * Makes a new ResponseHolder for each answer and stores the group from "tax_group" in its single
 * tax field.
 */
package com.zoho.invoice.clientapi.settings

import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.modules.taxes.model.Tax
import org.json.JSONObject
import parser.ResponseParser
import parser.readObject
import parser.readStatus

/** Reads the tax group a save answers. */
class TaxGroupResponseParser : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response).apply {
        tax = response.readObject<Tax>("tax_group")
    }
}
