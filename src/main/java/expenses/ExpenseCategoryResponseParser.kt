package expenses

import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.settings.misc.ExpenseCategory
import com.zoho.invoice.model.transaction.PageContext
import org.json.JSONObject
import parser.ResponseParser
import parser.readList
import parser.readObject
import parser.readStatus

/** Reads a page of expense categories (the expense accounts, or the expense part of the chart of accounts). */
class ExpenseCategoryResponseParser : ResponseParser {
    @JvmField
    var responseHolder = ResponseHolder()

    override fun parse(response: JSONObject?): ResponseHolder = responseHolder.readStatus(response).apply {
        expenseCategories = response.readList<ExpenseCategory>("expense_accounts")
            ?: response.readList<ExpenseCategory>("chartofaccounts")
            ?: response.readList<ExpenseCategory>("expense_categories")
        pageContext = response.readObject<PageContext>("page_context")
    }
}
