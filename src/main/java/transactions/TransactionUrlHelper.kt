package transactions

import com.zoho.invoice.clientapi.core.ApiRequestHelper
import com.zoho.invoice.util.APIUtil

/** The service's helper for the transactions' requests (details, edit pages). */
class TransactionUrlHelper : ApiRequestHelper() {
    companion object {
        /** The API path of the transaction module [module] (invoices, estimates, bills ...). */
        @JvmStatic
        fun getModuleEndpoint(module: Int): String = APIUtil.getPrefixForModule(module)
    }
}
