/*
 * Receives API callbacks for request code 177 and parses the response into a DateTemplateObject.
 * Its results are kept in dateTemplateList for later reads, and the attached view is notified.
 * Errors are passed on to the view as well.
 */
package com.zoho.invoice.modules.common.list

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.settings.datetemplate.DateTemplateList
import com.zoho.invoice.model.settings.datetemplate.DateTemplateObject

class EWayBillFilterPresenter : BasePresenter<ListLoadingCallbacks>(), ApiResponseListener {

    var dateTemplateList: DateTemplateList? = null

    override fun notifySuccessResponse(requestCode: Int?, result: Any?) {
        // Throws ClassCastException if result is not a ResponseHolder, and success codes other
        // than 177 are ignored.
        val holder = result as ResponseHolder
        when(requestCode) {
            177 -> {

                val json = ResponseJsonExtractor.extractJson(holder, "json", DateTemplateObject::class.java, "classOfT", "json")
                val dateTemplateObject = BaseAppDelegate.gson.fromJson(json, DateTemplateObject::class.java)
                dateTemplateList = dateTemplateObject.results
                mView?.onLoadingStarted()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, result: Any?, requestTag: String) {
        val errorHolder = result as ResponseHolder
        // The progress indicator is hidden only for 177, but the error is forwarded to the view
        // for every request code.
        if (requestCode == 177) {
            mView?.setProgressVisible(false)
        }
        mView?.handleNetworkError(errorHolder.errorCode, errorHolder.message)
    }

}
