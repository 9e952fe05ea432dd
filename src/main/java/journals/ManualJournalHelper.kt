package journals

import com.zoho.invoice.clientapi.core.ApiRequestHelper

/** The service's helper for the manual journal requests. */
class ManualJournalHelper : ApiRequestHelper()
