package journals

import com.zoho.invoice.clientapi.response.ResponseHolder
import org.json.JSONObject
import parser.ResponseParser
import parser.readStatus

/**
 * Reads the answer of a journal's save: its code and message, and the saved journal (under
 * "journal"), kept as its JSON in restultDataString; getManualJournal() reads it.
 */
class ManualJournalRequestHandler : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response).apply {
        restultDataString = response?.optJSONObject("journal")?.toString()
    }
}
