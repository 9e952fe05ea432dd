package expenses

import com.zoho.invoice.clientapi.core.ApiRequestHelper

/** The service's helper for the expense requests (details, edit page, save, delete). */
class ExpenseApi : ApiRequestHelper()
