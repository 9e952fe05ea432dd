package reports

import com.zoho.books.clientapi.reports.CustomerBalanceReport
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.response.ResponseHolder
import org.json.JSONObject
import parser.ResponseParser
import parser.readStatus

/** Reads the customer balance summary (reports/customerbalancesummary) report; its fields stand at the answer's top. */
class CustomerBalanceResponseParser : ResponseParser {
    @JvmField
    var responseHolder = ResponseHolder()

    override fun parse(response: JSONObject?): ResponseHolder = responseHolder.readStatus(response).apply {
        custBalanceReport = response?.let { BaseAppDelegate.gson.fromJson(it.toString(), CustomerBalanceReport::class.java) }
    }
}
