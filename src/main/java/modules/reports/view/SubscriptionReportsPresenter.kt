/*
 * Loads subscription report lists page by page from the API, exports them as PDF, and reports the
 * results to an attached SubscriptionReportsView. The constructor registers this presenter as the
 * network callback, so requests from getReportsDataFromCloud and exportPdf come back through
 * notifySuccessResponse or notifyErrorResponse. Query strings start from the view's request
 * parameters, and entity picks the sort settings. List responses fill or extend entityDetails and
 * advance page. Download responses are passed to the view as file info.
 */
package modules.reports.view

import android.content.SharedPreferences
import android.os.Bundle
import com.android.volley.Request
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import fileinfo.ItemFileInfo
import modules.reports.model.ListItems
import modules.subscription.model.SubscriptionDetails
import java.text.SimpleDateFormat
import java.util.Date

class SubscriptionReportsPresenter(
    mBundle: Bundle,
    ziApiController: ZIApiController,
    mPreferenceAccessor: SharedPreferences,
    bundle: Bundle?
) : BasePresenter<SubscriptionReportsView>(), ApiResponseListener {

    @JvmField
    val preferences: SharedPreferences

    /**
     * Next page to request. It starts at 1 or at the restored value and is advanced after each
     * successful list response.
     */
    @JvmField
    var page = 1

    @JvmField
    var dateTemplates = ArrayList<String>()

    @JvmField
    var entity = 229

    @JvmField
    var entityDetails: ListItems? = null

    init {
        preferences = mPreferenceAccessor
        mAPIRequestController = ziApiController
        mAPIRequestController.setNetworkCallback(this)
        // mBundle must carry dateTemplates and entity. The optional bundle restores page and
        // entityDetails, and a value that is not a ListItems leaves entityDetails null.
        dateTemplates = mBundle.getSerializable("dateTemplates") as ArrayList<String>
        entity = mBundle.getInt("entity")
        bundle?.let {
            page = it.getInt("page", 1)
            entityDetails = it.getSerializable("entity_details") as? ListItems
        }
    }

    fun getReportsDataFromCloud() {
        var str = ""
        val requestParams = mView?.getRequestParams()
        requestParams?.put("page", page.toString())
        // Each page holds up to 200 rows, and the page number comes from the counter that
        // notifySuccessResponse advances.
        requestParams?.put("per_page", "200")
        requestParams?.put("sort_order", "D")
        requestParams?.put("response_option", "0")
        // Entity 41 sorts by last_billed_at, 283 sorts by cancellation_date with a scheduled
        // cancel date filter, and any other entity sorts by created_at.
        when (entity) {
            41 -> {
                requestParams?.put("sort_column", "last_billed_at")
            }
            283 -> {
                requestParams?.put("sort_column", "cancellation_date")
                requestParams?.put("filter_by", "ScheduledCancelDate.CustomDate")
            }
            else -> {
                requestParams?.put("sort_column", "created_at")
            }
        }
        // Every parameter becomes an &key=value pair in map iteration order, so page 2 adds
        // &page=2.
        requestParams?.forEach { (key, value) ->
            str += "&$key=$value"
        }

        mView?.updateDisplay(2, null)
        // The entity is passed as the request id, matching the 229, 41 and 283 cases that
        // notifySuccessResponse handles as lists.
        ApiRequestHelper.sendGetRequest(mAPIRequestController, entity, "", str, "FOREGROUND_REQUEST", Request.Priority.HIGH, "", null, null, 0)
    }

    fun exportPdf() {
        var str = ""
        val requestParams = mView?.getRequestParams()
        if (requestParams != null) {
            // The export always asks for page 1 with up to 10000 rows as a formatted PDF, whatever
            // the paging counter holds.
            requestParams["page"] = "1"
        }
        if (requestParams != null) {
            requestParams["per_page"] = "10000"
        }
        if (requestParams != null) {
            requestParams["accept"] = "pdf"
        }
        if (requestParams != null) {
            requestParams["formatneeded"] = "true"
        }
        if (requestParams != null) {
            requestParams["sort_order"] = "D"
        }
        when (entity) {
            41 -> {
                requestParams?.put("sort_column", "last_billed_at")
            }
            283 -> {
                requestParams?.put("sort_column", "cancellation_date")
                requestParams?.put("filter_by", "ScheduledCancelDate.CustomDate")
            }
            else -> {
                requestParams?.put("sort_column", "created_at")
            }
        }
        requestParams?.forEach { (key, value) ->
            str += "&$key=$value"
        }
        var name: String
        val reportId: Int
        // Each entity maps to a file name base and a report id: 41 to 434, 283 to 244, and any
        // other to 334. These ids are the ones notifySuccessResponse handles as downloads.
        when (entity) {
            41 -> {
                name = "subscriptions_dunning"
                reportId = 434
            }
            283 -> {
                name = "subscription_churn_reports"
                reportId = 244
            }
            else -> {
                name = "subscription_reports"
                reportId = 334
            }
        }
        // Appends a yyyyMMddHHmmss timestamp, so an export is named subscription_reports_ followed
        // by 14 digits; the same name plus .pdf is sent as the file name header.
        name = name + "_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date())

        val headerParams = hashMapOf<String, Any>("raw_json" to "")
        headerParams["zf_overriden_file_name"] = "$name.pdf"

        ApiRequestHelper.downloadFile(mAPIRequestController, reportId, "", ".pdf",
                "", name, dataHash = headerParams, additionalParams = str)
    }

    override fun notifyErrorResponse(integer: Int?, o: Any?, requestTag: String) {
        val responseHolder = o as ResponseHolder
        // Errors are forwarded only while a view is attached, with the holder's error code and
        // message.
        if (isViewAttached()) {
            mView?.handleNetworkError(integer, responseHolder.errorCode, responseHolder.message)
        }
    }

    override fun notifySuccessResponse(integer: Int?, o: Any?) {
        val responseHolder = o as ResponseHolder
        if (isViewAttached()) {
            if (integer == 229 || integer == 41 || integer == 283) {
                val items = BaseAppDelegate.gson.fromJson(
                    ResponseJsonExtractor.extractJson(
                        responseHolder, "json",
                        ListItems::class.java, "classOfT", "json"
                    ), ListItems::class.java
                )
                // On page 1 the items replace entityDetails and an analytics event named after the
                // entity is tracked under Reports. For example, entity 283 logs
                // Non_Renewing_Profiles.
                if (page == 1) {
                    entityDetails = items
                    AnalyticsTracker.trackEvent(
                        when (entity) {
                            41 -> "Under_Risk"
                            283 -> "Non_Renewing_Profiles"
                            else -> "Subscription_Details_Report"
                        },
                        "Reports"
                    )
                } else {
                    // Later pages append their subscriptions to the existing list. Nothing is
                    // appended when entityDetails or its list is null.
                    val orgSubscriptionList = entityDetails?.subscriptions
                    if (orgSubscriptionList != null) {
                        val subscriptionList: ArrayList<SubscriptionDetails>? = items.subscriptions
                        orgSubscriptionList.addAll(subscriptionList!!)
                    }
                    val entityDetails = entityDetails
                    if (entityDetails != null) {
                        // The page context of the page just loaded tells whether more pages follow
                        entityDetails.page_context = items.page_context
                    }
                }
                // Advancing here makes the next getReportsDataFromCloud call fetch the following
                // page. For example, page 1 loads, page becomes 2, and the view receives the data.
                page++
                mView?.updateDisplay(1, entityDetails)
            } else if (integer == 334 || integer == 434 || integer == 244) {
                // Download results carry fileUri and filePath in dataHash, which the view receives
                // as title and subtitle. A missing map or key becomes the text null through
                // toString.
                val itemsFileInfo = ItemFileInfo()
                val map = responseHolder.dataHash
                itemsFileInfo.title = map?.get("fileUri").toString()
                itemsFileInfo.subtitle = map?.get("filePath").toString()
                mView?.updateDisplay(4, itemsFileInfo)
            }
        }
    }
}
