package expenses

import com.zoho.invoice.clientapi.core.ApiRequestHelper

/** The service's helper for the expense category requests. */
class ExpenseCategoryHelper : ApiRequestHelper()
