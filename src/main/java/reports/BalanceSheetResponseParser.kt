package reports

import com.zoho.invoice.clientapi.response.ResponseHolder
import org.json.JSONObject
import parser.ResponseParser
import parser.readStatus

/** Reads the balance sheet (reports/balancesheet) report: its groups of rows and the period of its page context. */
class BalanceSheetResponseParser : ResponseParser {
    @JvmField
    var responseHolder = ResponseHolder()

    override fun parse(response: JSONObject?): ResponseHolder = responseHolder.readStatus(response).apply {
        reports = readReport(response, "balance_sheet")
    }
}
