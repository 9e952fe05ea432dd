package documents

import com.zoho.invoice.clientapi.core.ApiRequestHelper

/** The service's helper for the documents requests (list, details, upload). */
class DocumentHelper : ApiRequestHelper()
