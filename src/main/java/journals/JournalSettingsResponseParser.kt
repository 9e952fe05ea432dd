package journals

import com.zoho.books.clientapi.manual_journals.ManualJournalsSettings
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.transaction.Details
import org.json.JSONObject
import parser.ResponseParser
import parser.readStatus

/**
 * Reads the manual journal edit page (journals/meditpage; its fields stand at the answer's top),
 * kept as its JSON in restultDataString; getjournalSettings() reads it.
 */
class JournalSettingsResponseParser : ResponseParser {
    @JvmField
    var responseHolder = ResponseHolder()

    override fun parse(response: JSONObject?): ResponseHolder = responseHolder.readStatus(response).apply {
        restultDataString = response?.toString()
    }
}

/** The edit page a [JournalSettingsResponseParser] read; an answer without one fails here. */
fun ResponseHolder.getjournalSettings(): ManualJournalsSettings =
    BaseAppDelegate.gson.fromJson(restultDataString, ManualJournalsSettings::class.java)

/** The journal a [ManualJournalRequestHandler] read; null without one. */
fun ResponseHolder.getManualJournal(): Details? =
    restultDataString?.let { BaseAppDelegate.gson.fromJson(it, Details::class.java) }
