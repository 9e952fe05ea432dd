/*
 * Loads a sales report into a ReportsView through the shared API controller, building each query
 * from the view's filter params plus entity-specific sort params. The constructor reads the report
 * settings from mBundle and, when a saved bundle is given, restores the page counter and any
 * already loaded report, so getData can show it without a request. Responses arrive in
 * notifySuccessResponse: request 178 replaces the report on page 1 or appends rows to it
 * otherwise, then advances page, while 412 and 80 hand a downloaded file's uri and path to the
 * view. saveBundle writes the same two keys the constructor reads back.
 */
package modules.reports.sales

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
import com.zoho.invoice.handler.common.ResponseJsonExtractor

import java.io.Serializable
import java.util.ArrayList

import dialog.FilterValues

import app.ui.state.FormFieldState

import reportsui.ReportsView

import modules.reports.model.PlanReport

class SalesReportsPresenter(val mBundle: Bundle, private val zAPIController: ZIApiController, val mPreferenceAccessor: SharedPreferences,savedBundle : Bundle?) : BasePresenter<ReportsView>(), Serializable, ApiResponseListener {

    /**
     * Next page to request; it is incremented after each successful report response, so a value of
     * 1 means nothing has been loaded yet.
     */
    var page = 1
    var type = ""
    var reportMetric = ""
    var dateTemplates = ArrayList<String>()
    var entity = 0
    var salesReport : PlanReport? = null


    init{
        mAPIRequestController = zAPIController
        mAPIRequestController.setNetworkCallback(this)
        // With no entity in the bundle this defaults to 2000, which getSortParams sorts by
        // quantity.
        entity = mBundle.getInt("entity", 2000)
        type = mBundle.getString("report_type", "")
        reportMetric = mBundle.getString("reportMetrics","")
        dateTemplates = mBundle.getSerializable("dateTemplates") as ArrayList<String>
        savedBundle?.run {
            page = getInt("page",1)
            // The safe cast leaves salesReport null when nothing was saved, so getData then
            // fetches from the cloud.
            salesReport = getSerializable("entity_details") as? PlanReport
        }

    }

    /**
     * Starts from the shared defaults and overrides sort_column per entity; for example, 2003
     * sorts by customer_name and also sets filter_by, while any unlisted entity sorts by quantity.
     */
    fun getSortParams() : MutableMap<String,String>{
        val map = FilterValues.defaultParams.toMutableMap()
        when(entity){
            161-> map["sort_column"] ="count"
            215 -> map["sort_column"] ="salesperson_name"
            2003-> {
                map["sort_column"] ="customer_name"
                map["filter_by"] = "InvoiceDate.CustomDate"
            }
            else -> map["sort_column"] ="quantity"
        }
        return map
    }

    fun getData(){
        if(salesReport == null)
            getReportsDataFromCloud()
        else{
            // 1: report data is ready to be shown
            mView?.updateDisplay(1,salesReport)
        }
    }

    fun getReportsDataFromCloud() {
        // 2: loading state
        mView?.updateDisplay(2, null)
        // When no view is attached the map is null, params stays empty and the request is still
        // sent without a query.
        val map: MutableMap<String?, String?>? = mView?.getFilterParams()
        // Sort params are added after the filters, so they win on any shared key.
        map?.putAll(getSortParams())
        map?.set("page", page.toString())
        map?.set("per_page", "250")
        var params = ""
        if (map != null) {
            for ((key, value1) in map) {
                val value = value1
                // Each entry is appended as an encoded "&key=value" pair; for example, page 2 adds
                // "&page=2".
                params += CompanyUtil.encodeParam("&$key=", value)
            }
        }
        // 178 is the constant that notifySuccessResponse matches to parse the report.
        ApiRequestHelper.sendRequest(mAPIRequestController, 178, "", params, "FOREGROUND_REQUEST", Request.Priority.HIGH, reportMetric, null, null, 0)
    }

    fun downloadPdf(fileName :String,entity :Int){
        val map: MutableMap<String?, String?>? = mView?.getFilterParams()
        map?.putAll(getSortParams())
        // The PDF asks for one page of up to 10000 rows, independent of the current paging state.
        map?.set("page", "1")
        map?.set("per_page", "10000")
        map?.set("accept", "pdf")
        var params = ""
        if (map != null) {
            for ((key, value) in map) {
                params += CompanyUtil.encodeParam("&$key=", value)
            }
        }
        val extraParams = HashMap<String, String>()
        extraParams["raw_json"] = ""
        extraParams["zf_overriden_file_name"] = fileName+".pdf"
        ApiRequestHelper.downloadFile(mAPIRequestController, entity, "reports/" + reportMetric, ".pdf", "", fileName, dataHash = extraParams, additionalParams = params)
    }

    fun saveBundle():Bundle{
        val bundle = Bundle()
        bundle.putSerializable("entity_details",salesReport)
        bundle.putInt("page",page)
        return bundle
    }

    override fun notifyErrorResponse(apiConstant: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        // Errors that arrive after the view is detached are dropped.
        if (isViewAttached) {
            mView?.showError(apiConstant, responseHolder.errorCode, responseHolder.message)
        }
    }

    override fun notifySuccessResponse(apiConstant: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        if(isViewAttached){
            when (apiConstant) {
                178 -> {
                    // Page 1 replaces the report; later pages append their rows and take the
                    // newest page_context.
                    if(page == 1){
                        val obj = ResponseJsonExtractor.extractJson(responseHolder,"json", PlanReport::class.java, "classOfT", "json")
                        salesReport = BaseAppDelegate.gson.fromJson(obj, PlanReport::class.java)
                    }
                    else{
                        // later pages are appended to the already loaded report
                        val obj = ResponseJsonExtractor.extractJson(responseHolder,"json", PlanReport::class.java, "classOfT", "json")
                        val report : PlanReport  = BaseAppDelegate.gson.fromJson(obj, PlanReport::class.java)
                        salesReport?.data?.addAll(report.data)
                        salesReport?.page_context = report.page_context
                    }
                    // After the first response page becomes 2, so the next getReportsDataFromCloud
                    // call requests the following page.
                    page++
                    mView?.updateDisplay(1,salesReport)
                }
                412,80 ->{
                    val map = responseHolder.dataHash
                    val item = FormFieldState()
                    item.title = map?.get("fileUri").toString()
                    item.subtitle = map?.get("filePath").toString()
                    // The view tells the two file results apart by display code: 6 for 412 and 7
                    // for 80.
                    mView?.updateDisplay(if(apiConstant == 412) 6 else 7,item)
                }
                else -> {}
            }
        }
    }
}
