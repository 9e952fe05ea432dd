package reports

import com.zoho.books.clientapi.reports.PaymentMadeReport
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.response.ResponseHolder
import org.json.JSONObject
import parser.ResponseParser
import parser.readStatus

/** Reads the payments made (reports/vendorpayments) report; its fields stand at the answer's top. */
class PaymentMadeResponseParser : ResponseParser {
    @JvmField
    var responseHolder = ResponseHolder()

    override fun parse(response: JSONObject?): ResponseHolder = responseHolder.readStatus(response).apply {
        paymentMadeReport = response?.let { BaseAppDelegate.gson.fromJson(it.toString(), PaymentMadeReport::class.java) }
    }
}
