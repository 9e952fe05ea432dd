package reports

import com.zoho.books.clientapi.reports.VendorBalanceReport
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.response.ResponseHolder
import org.json.JSONObject
import parser.ResponseParser
import parser.readStatus

/** Reads the vendor balance summary (reports/vendorbalancesummary) report; its fields stand at the answer's top. */
class VendorBalanceResponseParser : ResponseParser {
    @JvmField
    var responseHolder = ResponseHolder()

    override fun parse(response: JSONObject?): ResponseHolder = responseHolder.readStatus(response).apply {
        vendorBalanceReport = response?.let { BaseAppDelegate.gson.fromJson(it.toString(), VendorBalanceReport::class.java) }
    }
}
