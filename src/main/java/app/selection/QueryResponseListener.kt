/*
 * Handles the outcome of a network request made for a list fragment. On failure it passes the
 * error code and message to the host activity and shows the list as empty and no longer loading.
 * On success it starts an asynchronous database query built from the map that the host's
 * buildQueryParams returns for an empty string.
 */
package app.selection

import android.net.Uri
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.database.AsyncQueryHandler

class QueryResponseListener(private val host: BaseListFragment) : ApiResponseListener {

    override fun notifyErrorResponse(requestCode: Int?, responseContainer: Any?, tag: String) {
        // The unchecked cast throws if the container is null or is not a ResponseHolder.
        val holder = responseContainer as ResponseHolder
        host.mActivity.handleNetworkError(holder.getErrorCode(), holder.getMessage())
        host.updateViewState(isLoading = false, isEmpty = true)
    }

    override fun notifySuccessResponse(requestCode: Int?, responseContainer: Any?) {
        val fragment = host
        val params = fragment.buildQueryParams("")
        val queryHandler: AsyncQueryHandler? = fragment.queryHandler
        // Each map entry is read with a safe cast, so a missing or wrongly typed entry becomes
        // null, and nothing runs if the host has no query handler.
        queryHandler?.startAsyncQuery(
            params["URI"] as? Uri, null,
            params["selection"] as? String, params["selectionArgs"] as? Array<String>,
            params["orderby"] as? String
        )
    }
}
