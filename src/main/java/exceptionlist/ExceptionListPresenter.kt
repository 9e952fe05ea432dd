/*
 * Drives the exception list in a request-then-query cycle. getDataFromCloud sends a paged list
 * request. The success callback starts an async content-provider query for the module's rows of
 * the current company. onQueryComplete then hands the cursor to the view or shows the empty state.
 * On an error the loading indicator stops and the error code and message go to the view. The
 * presenter registers as network and query listener in its constructor, so responses reach it only
 * after it has been built.
 */
package exceptionlist

import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.modules.common.list.ListCursorAdapter
import com.zoho.invoice.modules.common.list.ListPresenter
import com.zoho.invoice.provider.ProviderContracts
import database.DatabaseAccessor
import dialog.BundleKeys

/**
 * Loads the records of one module ("entity": items, customers, invoices or recurring invoices)
 * whose tax information needs updating, page by page, with the filter the opener hands in
 * (BundleKeys.FILTER_CRITERIA). The response dispatcher stores each page in the module's list
 * table; the rows are read back from there.
 */
class ExceptionListPresenter(
    bundle: Bundle?,
    dataBaseAccessor: DatabaseAccessor,
    apiRequestController: ZIApiController,
    sharedPreferences: SharedPreferences,
    private val asyncQueryHandler: AsyncQueryHandler,
) : BasePresenter<ExceptionListView>(), ListCursorAdapter.OnHasMorePageListener, ApiResponseListener,
    AsyncQueryHandler.QueryCompleteListener {

    /**
     * If the bundle or its key is missing, the entity falls back to "items", which contentUri also
     * maps to the items table.
     */
    val entity: String = bundle?.getString("entity") ?: "items"

    /**
     * Null when the opener gives no filter; it is still put into the request map as filter_by.
     */
    private val filterCriteria: String? = bundle?.getString(BundleKeys.FILTER_CRITERIA)

    init {
        mDataBaseAccessor = dataBaseAccessor
        mAPIRequestController = apiRequestController
        mSharedPreference = sharedPreferences
        // From here on the controller reports every response to this presenter.
        mAPIRequestController.setNetworkCallback(this)
        asyncQueryHandler.setQueryListener(this)
    }

    /** Requests the first page, or the next one when isLoadMoreData. */
    fun getDataFromCloud(isLoadMoreData: Boolean) {
        // If no module id is found for the entity, nothing is sent and the view is not told.
        val moduleId = ListPresenter.getModuleIdForEntity(entity) ?: return
        val filter = hashMapOf<String, Any?>("entity" to entity, "filter_by" to filterCriteria)
        // A fresh load always asks for page 1; a load-more asks the accessor which page is next
        // for this entity.
        mAPIRequestController.PAGE_NUMBER = if (isLoadMoreData) mDataBaseAccessor.getLoadMorePage(entity) else 1
        mAPIRequestController.sendListGETRequest(moduleId, "&formatneeded=true", filter, "")
    }

    /**
     * Read from what the accessor stored for this entity, not from the last response.
     */
    override fun hasMorePage(): Boolean = mDataBaseAccessor.hasMorePage(entity)

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // The response body is not used. Rows are read back from the module's provider table for
        // the current company id, and token 1 is passed on to onQueryComplete, which does not
        // check it.
        asyncQueryHandler.startAsyncQuery(
            contentUri(), null, CompanyIdQuery(this)().toString(), arrayOf(CompanyUtil.getCurrentCompayID()),
            OffsetOrderQuery(this)().toString(), 1
        )
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // A response that is not a ResponseHolder yields code 0 and a null message.
        val error = response as? ResponseHolder
        mView?.onLoadComplete()
        mView?.handleNetworkError(error?.errorCode ?: 0, error?.message)
    }

    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        // With no view attached, the cursor is closed here so it is not left open, and nothing
        // else runs.
        val view = mView ?: run {
            cursor?.close()
            return
        }
        // An empty cursor is closed here because the view never receives it; a non-empty one goes
        // to the view, which keeps it.
        if (cursor == null || cursor.count == 0) {
            cursor?.close()
            view.showEmptyState()
        } else {
            view.setCursorData(cursor)
        }
        // Called on both branches so the loading state always ends.
        view.onLoadComplete()
    }

    /**
     * Every entity not named below, including "items", reads the items table.
     */
    private fun contentUri(): Uri = when (entity) {
        "customers" -> ProviderContracts.Customers.CONTENT_URI
        "invoices" -> ProviderContracts.Invoices.CONTENT_URI
        "recurring_invoices" -> ProviderContracts.RecurringInvoices.CONTENT_URI
        else -> ProviderContracts.Items.CONTENT_URI
    }
}
