/*
 * Loads a paged subscription plan report and hands it to the attached view. The constructor reads
 * report type, metric, dashboard flag and date templates from the launch bundle and, when a saved
 * bundle exists, restores the next page number and the cached report. getData shows the cached
 * report or starts a cloud fetch. The fetch builds a query string from the view's parameters plus
 * paging and metric values. Responses for page 1 replace the report, while later pages append
 * rows. saveBundle writes the same keys that init reads back.
 */
package modules.reports.subscription

import android.content.SharedPreferences
import android.os.Bundle
import com.android.volley.Request
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import database.DatabaseAccessor
import java.io.Serializable
import java.util.ArrayList
import modules.reports.model.PlanReport
import modules.reports.model.Product
import modules.reports.view.SubscriptionReportsView2

class SubscriptionReportsPresenter(
    val mBundle: Bundle,
    zAPIRequestController: ZIApiController,
    val mPreferenceAccessor: SharedPreferences,
    val mDBAccessor: DatabaseAccessor,
    savedBundle: Bundle?
) : BasePresenter<SubscriptionReportsView2>(), Serializable, ApiResponseListener {

    /**
     * Next page to request: starts at 1 and rises by one after each success handled while the view
     * is attached, so it is 2 once the first page has loaded.
     */
    var page = 1
    var planReport: PlanReport? = null
    private var mProductsList: ArrayList<Product>? = null
    var reportMetric: String = ""
    var type: String = ""
    var dateTemplates = ArrayList<String>()
    var isFromDashboard = false

    init {
        mAPIRequestController = zAPIRequestController
        mAPIRequestController.setNetworkCallback(this)
        type = mBundle.getString("report_type", "")
        reportMetric = mBundle.getString("reportMetrics", "")
        isFromDashboard = mBundle.getBoolean("isFromDashboard", false)
        dateTemplates = mBundle.getSerializable("dateTemplates") as ArrayList<String>
        // A restored report makes getData show it straight away instead of calling the network.
        if(savedBundle != null){
            page = savedBundle.getInt("page", 1)
            planReport = savedBundle.getSerializable("entity_details") as? PlanReport
        }
    }

    fun getData() {
        if (planReport == null) {
            getReportsDataFromCloud()
        } else {
            mView?.setViewState(1, planReport)
        }

    }


    /**
     * The list is read from the database on the first call and then cached, so later calls return
     * the same list even if the table changes.
     */
    fun getProductsList(): ArrayList<Product> {
        if (mProductsList == null) {
            mProductsList = CommonDatabaseAccessor.queryList(
                mDBAccessor,
                "productsList"
            ) as ArrayList<Product>
        }
        return mProductsList as ArrayList<Product>
    }

    fun getReportsDataFromCloud() {
        // If no view is attached, requestParams is null and the request is sent with an empty
        // query string.
        val requestParams = mView?.getRequestParams()
        // Inject query parameters
        requestParams?.put("page", page.toString())
        requestParams?.put("per_page", "250")
        requestParams?.put("metrics", reportMetric)
        // Each entry adds CompanyUtil.buildQueryParam("&key=", value) to the string, in the map's
        // iteration order.
        val requestObj = requestParams?.entries?.fold("") { acc, (key, value) ->
            acc + CompanyUtil.buildQueryParam("&$key=", value)
        } ?: ""
        // State 2 is set before the request is sent; notifySuccessResponse sets state 1 with the
        // report.
        mView?.setViewState(2, null)
        ApiRequestHelper.sendGetRequest(mAPIRequestController, 294, "", requestObj, "FOREGROUND_REQUEST", Request.Priority.HIGH, "")
    }

    override fun notifyErrorResponse(
        apiConstant: Int?,
        response: Any?,
        requestTag: String
    ) {
        val errResponse = response as ResponseHolder
        // Errors that arrive while the view is detached are dropped silently.
        if (isViewAttached) {
            mView?.showErrorResponse(
                apiConstant,
                errResponse.errorCode,
                errResponse.message
            )
        }
    }

    override fun notifySuccessResponse(apiConstant: Int?, response: Any?) {
        val responseObj = response as ResponseHolder
        // A success that arrives while the view is detached changes nothing: page is not advanced,
        // so the next fetch asks for the same page again.
        if (isViewAttached) {
            // For example, after pages 1 and 2 have loaded, page is 3, and that response's rows
            // are appended after the existing rows.
            if (page == 1) {
                val json = ResponseJsonExtractor.extractJson(
                    responseObj,
                    "json",
                    PlanReport::class.java,
                    "classOfT",
                    "json"
                )
                planReport =
                    BaseAppDelegate.gson.fromJson(json, PlanReport::class.java)
            } else {
                val json = ResponseJsonExtractor.extractJson(
                    responseObj,
                    "json",
                    PlanReport::class.java,
                    "classOfT",
                    "json"
                )
                val resp =
                    BaseAppDelegate.gson.fromJson(json, PlanReport::class.java)
                planReport?.data?.addAll(resp.data)
                planReport?.page_context = resp.page_context
            }
            ++page
            mView?.setViewState(1, planReport)
        }
    }

    /**
     * The keys match the ones init reads from savedBundle.
     */
    fun saveBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("entity_details", planReport)
        bundle.putInt("page", page)
        return bundle
    }
}
