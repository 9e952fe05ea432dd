/*
 * Holds the state of one custom-module record form and turns API replies into view calls.
 * SaveMenuItemListener reads entity, recordId, isEdit, isTableMode and rowIndex to choose between
 * storing a table row locally and posting request 126. Replies come back through the two notify
 * methods.
 */
package app.customfield

import app.response.dispatch.JsonParserFactory
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import records.CMRecordDetailsResponse
import records.CMRecordResponse

class CustomFieldPresenter : BasePresenter<CustomFieldView>(), ApiResponseListener {
	/**
	 * Must be assigned before the save listener reads it, or Kotlin throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var entity: String
	var recordId: String? = null
	var isEdit: Boolean = false
	var moduleName: String? = null
	var isTableMode: Boolean = false
	var rowIndex: Int = 0
	override fun notifyErrorResponse(apiReqId: Int?, response: Any?, requestTag: String) {
		// The cast throws ClassCastException for any other response type; the progress bar is
		// hidden before the error reaches the view.
		val holder = response as ResponseHolder
		mView?.showProgressBar(false)
		mView?.handleNetworkError(holder.errorCode, holder.message)
	}

	override fun notifySuccessResponse(apiReqId: Int?, response: Any?) {
		val holder = response as ResponseHolder
		when (apiReqId) {
			125 -> {
				val json = ResponseJsonExtractor.extractJson(holder, "json")
				val moduleDetails = JsonParserFactory.buildGson(
					"custom_modules_records",
					CMRecordDetailsResponse::class.java
				).fromJson(json, CMRecordDetailsResponse::class.java).details
				// Stays null when the reply has no details; it is set before setupCustomFields so
				// the view can read it there.
				moduleName = moduleDetails?.module_name
				mView?.setupCustomFields()
				mView?.showProgressBar(false)
			}
			126 -> {
				val json = ResponseJsonExtractor.extractJson(holder, "json")
				val response =
					JsonParserFactory.buildGson(
						"custom_modules_records",
						CMRecordResponse::class.java
					).fromJson(json, CMRecordResponse::class.java).record
				// Counted as "edit" when an existing record was edited, otherwise "create".
				AnalyticsTracker.trackEvent(
					if (isEdit) "edit" else "create",
					"custom_module_records"
				)
				mView?.showToast(holder.message)
				// Request ids other than 125 and 126 fall through the when and are ignored.
				mView?.onRecordPicked(response)
			}
		}
	}

}
