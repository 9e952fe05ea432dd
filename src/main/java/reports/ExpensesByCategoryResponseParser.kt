package reports

import com.zoho.books.clientapi.reports.ExpensesbyCategoryReport
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.response.ResponseHolder
import org.json.JSONObject
import parser.ResponseParser
import parser.readStatus

/** Reads the expenses by category report; its fields stand at the answer's top. */
class ExpensesByCategoryResponseParser : ResponseParser {
    @JvmField
    var responseHolder = ResponseHolder()

    override fun parse(response: JSONObject?): ResponseHolder = responseHolder.readStatus(response).apply {
        expensesByCategoryReport = response?.let { BaseAppDelegate.gson.fromJson(it.toString(), ExpensesbyCategoryReport::class.java) }
    }
}
