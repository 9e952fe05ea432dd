/*
 * Builds a ResponseHolder from a save response: the status first, then the saved expense category.
 */
package expenses

import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.settings.misc.ExpenseCategory
import org.json.JSONObject
import parser.ResponseParser
import parser.readObject
import parser.readStatus

/** Reads the expense category a save answers. */
class ExpenseCategoryRequestHandler : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response).apply {
        // The keys are tried in order and the first object found is used; if none of the three
        // keys gives one, expenseCategory stays null.
        expenseCategory = response.readObject<ExpenseCategory>("expense_account")
            ?: response.readObject<ExpenseCategory>("chart_of_account")
            ?: response.readObject<ExpenseCategory>("expense_category")
    }
}
