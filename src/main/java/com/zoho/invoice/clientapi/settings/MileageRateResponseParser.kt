/*
 * Makes a fresh ResponseHolder for each answer, sets its status, then puts the mileage rate object
 * in it.
 */
package com.zoho.invoice.clientapi.settings

import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.expense.MileageRate
import org.json.JSONObject
import parser.ResponseParser
import parser.readObject
import parser.readStatus

/** Reads the mileage rate a save answers. */
class MileageRateResponseParser : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response).apply {
        // Assigned with no check of the code.
        mileageRate = response.readObject<MileageRate>("mileage_rate")
    }
}
