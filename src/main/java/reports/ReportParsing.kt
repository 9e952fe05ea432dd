package reports

import com.zoho.books.clientapi.reports.AccountTransaction
import com.zoho.books.clientapi.reports.AccountTransactions
import org.json.JSONObject
import parser.readList

/** A financial report answer: the groups under [key], dated by the answer's page context; null when it has none. */
fun readReport(response: JSONObject?, key: String): AccountTransaction? {
    val groups = response.readList<AccountTransactions>(key) ?: return null
    val pageContext = response?.optJSONObject("page_context")
    return AccountTransaction().apply {
        fromDate = pageContext?.optString("from_date")
        toDate = pageContext?.optString("to_date")
        accountTransactions = groups
    }
}
