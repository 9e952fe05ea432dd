/*
 * Supplies data to the report filter screen. It reads the entity and date templates from the
 * launch bundle and registers itself as the API controller's network callback. Income accounts and
 * products come from the local database, each loaded once and then cached. Success responses push
 * cached active reporting tags to an attached view, and errors are forwarded to the view with
 * their code and message.
 */
package app.reports

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import database.DatabaseAccessor
import modules.reports.model.Product

class ReportFiltersPresenter(
    ziApiController: ZIApiController,
    val dbAccessor: DatabaseAccessor,
    val prefs: SharedPreferences,
    bundle: Bundle
) : BasePresenter<ReportFiltersView?>(), ApiResponseListener {

    /**
     * Holds the reporting tags last loaded for the view; it stays null until a header 22 response
     * arrives.
     */
    var telriFen: ArrayList<ReportingTag>? = null
    private var accountsList: ArrayList<Account>? = null
    private var productsList: ArrayList<Product>? = null
    /**
     * This is -1 when the bundle carries no entity value.
     */
    val entity = bundle.getInt("entity",-1)
    /**
     * CustomerItemClickListener writes a chosen customer's id here and its text into endDate; both
     * start empty.
     */
    var startDate: String = ""
    var endDate: String = ""
    /**
     * The cast throws if the bundle lacks this list, so the presenter cannot be built without
     * dateTemplates.
     */
    val dateTemplates: ArrayList<String> = bundle.getStringArrayList("dateTemplates") as ArrayList<String>

    init {
        // Registering here sends every response on this controller to this presenter.
        mAPIRequestController = ziApiController
        mAPIRequestController.setNetworkCallback(this)
        Log.d("DateTemplates","date templates is $dateTemplates")
    }

    override fun notifySuccessResponse(header: Int?, responseObject: Any?) {
        // The cast runs before the view check, so a payload that is not a ResponseHolder throws
        // even with no view attached.
        val responseObject = responseObject as ResponseHolder
        if (isViewAttached()) {
            when (header) {
                // Active reporting tags are read back from the local cache for the current organization
                22 -> {
                    // The tags come from the database query; the response payload itself is not
                    // read.
                    telriFen = dbAccessor.queryList("reporting_tags", "companyID=? AND is_active=?", arrayOf(prefs.getString("org_id", "") as String, "1")) as ArrayList<ReportingTag>
                    mView?.showTelriFen(telriFen as ArrayList<ReportingTag>)
                }
            }
        }
    }



    override fun notifyErrorResponse(header: Int?, responseObject: Any?, requestTag: String) {
        val holder = responseObject as ResponseHolder
        // As with success responses, the holder cast happens before the attachment check.
        if (isViewAttached()) mView?.onError(holder.errorCode, header, holder.message)
    }


    fun getProductsList(): ArrayList<Product> {
        // The database is read on the first call only; later calls return the same cached list
        // even if the table has changed.
        if (productsList == null) productsList = dbAccessor.queryList("productsList") as ArrayList<Product>
        return productsList as ArrayList<Product>
    }

    val incomeAccounts: ArrayList<Account> get() {
        // Uses the same lazy caching as the products list, filtered to accounts whose account_type
        // is income.
        if (accountsList == null) accountsList = dbAccessor.queryList(
            "accounts_list",
            "account_type=?",
            arrayOf<String>("income")
        ) as ArrayList<Account>
        return accountsList as ArrayList<Account>
    }

}
