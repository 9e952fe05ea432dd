/*
 * Reads the status into a new ResponseHolder first, then fills that same holder with the documents
 * and the page context found in the JSON.
 */
package documents

import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.transaction.PageContext
import org.json.JSONObject
import parser.ResponseParser
import parser.readList
import parser.readObject
import parser.readStatus

/** Reads documents: a page of the list, the uploaded files, or one document's details. */
class DocumentResponseParser : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response).apply {
        // If no "documents" list is read, a single "document" object is wrapped in a one-element
        // list, so a details response fills the same field as a list page.
        documents = response.readList<Documents>("documents")
            ?: response.readObject<Documents>("document")?.let { arrayListOf(it) }
        pageContext = response.readObject<PageContext>("page_context")
    }
}
