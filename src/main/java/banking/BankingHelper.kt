package banking

import com.zoho.invoice.clientapi.core.ApiRequestHelper

/** The service's helper for the banking requests (bank transactions, matching, feeds). */
class BankingHelper : ApiRequestHelper()
