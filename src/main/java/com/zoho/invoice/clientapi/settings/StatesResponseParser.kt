/*
 * Reads a country's states list into a ResponseHolder, which the caller may supply through
 * responseHolder.
 */
package com.zoho.invoice.clientapi.settings

import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.common.CommonDetails
import org.json.JSONObject
import parser.ResponseParser
import parser.readList
import parser.readStatus

/** Reads the states of a country (meta/states). */
class StatesResponseParser : ResponseParser {
    @JvmField
    var responseHolder = ResponseHolder()

    override fun parse(response: JSONObject?): ResponseHolder = responseHolder.readStatus(response).apply {
        // Assigned after the status with no check of the code.
        states = response.readList<CommonDetails>("states")
    }
}
