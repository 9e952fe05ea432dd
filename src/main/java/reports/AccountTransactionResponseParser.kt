package reports

import com.zoho.invoice.clientapi.response.ResponseHolder
import org.json.JSONObject
import parser.ResponseParser
import parser.readStatus

/** Reads the profit and loss (reports/profitandloss) report: its groups of rows and the period of its page context. */
class AccountTransactionResponseParser : ResponseParser {
    @JvmField
    var responseHolder = ResponseHolder()

    override fun parse(response: JSONObject?): ResponseHolder = responseHolder.readStatus(response).apply {
        reports = readReport(response, "profit_and_loss")
    }
}
