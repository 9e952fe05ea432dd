/*
 * Fetches revenue graph stats from the network, keeps them across view recreation, and lazily
 * reads the product list from the local database. The constructor registers the presenter as the
 * controller's network callback, reads the report type from the bundle and restores any saved
 * stats. getReportsDataFromCloud sends request 338 with the view's query parameters. The success
 * callback parses that response into RevenueGraphStats, stores it and hands it to the view, while
 * the error callback passes the error code and message on only while a view is attached.
 */
package app.chart.axis

import android.content.SharedPreferences
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.android.volley.Request
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import database.DatabaseAccessor
import java.util.ArrayList
import modules.reports.model.Product
import modules.reports.model.revenue.RevenueGraphStats

@StabilityInferred(parameters = 0)
class RevenueGraphPresenter(
    val mBundle: Bundle,
    zAPIRequestController: ZIApiController,
    mPreferenceAccessor: SharedPreferences,
    mDBAccessor: DatabaseAccessor,
    savedInstanceState: Bundle?
) : BasePresenter<RevenueReportView>(), ApiResponseListener {
    val dbAccessor: DatabaseAccessor = mDBAccessor
    var reportType: String = ""
    var products: ArrayList<Product>? = null
    var graphStats: RevenueGraphStats? = null

    init {
        mAPIRequestController = zAPIRequestController
        // Both notify methods below are reached only through this registration, so replacing the
        // controller without re-registering would leave responses undelivered here.
        mAPIRequestController.setNetworkCallback(this)
        reportType = mBundle.getString("report_type", "")
        if (savedInstanceState != null) {
            // The safe cast leaves graphStats null when the key is absent or holds another type,
            // instead of throwing.
            graphStats = savedInstanceState.getSerializable("entity_details") as? RevenueGraphStats
        }
    }

    /** The stats to keep across recreation, under the key the constructor restores them from. */
    fun onSaveInstanceState(): Bundle = Bundle().apply { putSerializable("entity_details", graphStats) }

    fun getProductsList(): ArrayList<Product> {
        if (products == null) {
            // The database is read only on the first call; later calls return this cached list
            // even if the stored list changes.
            products = CommonDatabaseAccessor.getObjectList(dbAccessor, "productsList") as ArrayList<Product>
        }
        return products as ArrayList<Product>
    }

    fun getReportsDataFromCloud() {
        // Request code 338 is the one notifySuccessResponse checks for; the query string is "&"
        // plus the view's parameters, or just "&" when no view is set.
        ApiRequestHelper.sendRequest(
            mAPIRequestController,
            338,
            "",
            "&" + (mView?.getQueryParams() ?: ""),
            "FOREGROUND_REQUEST",
            Request.Priority.HIGH,
            reportType
        )
    }

    override fun notifyErrorResponse(
        requestCode: Int?,
        response: Any?,
        requestTag: String
    ) {
        // A response that is not a ResponseHolder throws ClassCastException here.
        val responseHolder = response as ResponseHolder
        if (isViewAttached) mView?.onError(
            requestCode,
            responseHolder.errorCode,
            responseHolder.message
        )
    }

    override fun notifySuccessResponse(
        requestCode: Int?,
        result: Any?
    ) {
        val responseHolder = result as ResponseHolder
        // Responses for any other request code are ignored.
        if (requestCode != null && requestCode == 338) {
            val json = ResponseJsonExtractor.extractJson(responseHolder, "json", RevenueGraphStats::class.java, "classOfT", "json")
            graphStats = BaseAppDelegate.gson.fromJson(json, RevenueGraphStats::class.java)
            // graphStats is assigned before the view is notified, so a later onSaveInstanceState
            // saves these stats.
            mView?.onDataLoaded(1, graphStats)
            AnalyticsTracker.trackEvent("netrevenue_graph", "Reports")
        }
    }


}
