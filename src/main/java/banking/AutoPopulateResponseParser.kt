package banking

import com.zoho.books.clientapi.Banking.AutoPopulateAccounts
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.response.ResponseHolder
import org.json.JSONObject
import parser.ResponseParser
import parser.readStatus

/**
 * Reads the autopopulate answer of an uncategorized bank transaction (its fields stand at the
 * answer's top), kept as its JSON in restultDataString; getAutoPopulateAccounts() reads it.
 */
class AutoPopulateResponseParser : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response).apply {
        restultDataString = response?.toString()
    }
}

/** The accounts an [AutoPopulateResponseParser] read; null without them. */
fun ResponseHolder.getAutoPopulateAccounts(): AutoPopulateAccounts? =
    restultDataString?.let { BaseAppDelegate.gson.fromJson(it, AutoPopulateAccounts::class.java) }
