package banking

import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.transaction.PageContext
import org.json.JSONObject
import parser.ResponseParser
import parser.readList
import parser.readObject
import parser.readStatus

/** Reads a page of bank transactions (the account's list, or the candidates of a match). */
class BankTransactionResponseParser : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response).apply {
        bankTransactions = response.readList<BankTransaction>("banktransactions")
        pageContext = response.readObject<PageContext>("page_context")
    }
}
