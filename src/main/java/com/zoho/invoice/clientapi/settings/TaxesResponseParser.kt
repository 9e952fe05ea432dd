package com.zoho.invoice.clientapi.settings

import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.taxes.model.Tax
import org.json.JSONObject
import parser.ResponseParser
import parser.readList
import parser.readObject
import parser.readStatus

/** Reads a list of taxes: the organisation's taxes (settings/taxes) or the taxes of one tax group. */
class TaxesResponseParser : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response).apply {
        taxs = response.readList<Tax>("taxes") ?: response?.optJSONObject("tax_group").readList<Tax>("taxes")
        pageContext = response.readObject<PageContext>("page_context")
    }
}
