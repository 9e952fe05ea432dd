/*
 * Uploads one local file for the custom field named by attachmentId and parses the reply into
 * AttachmentDetails for the view. uploadAttachment sends request 535 and shows progress.
 * notifySuccessResponse or notifyErrorResponse later hides progress and reports the result.
 */
package app.attachments

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DateUtil
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.util.TransactionJsonBuilder
import com.zoho.invoice.util.InvoiceUtil

/**
 * Presenter for attachment handling
 */
class AttachmentCustomFieldPresenter : BasePresenter<AttachmentCallbacks>(), ApiResponseListener {
    var attachmentId: String? = null
    var customFieldIndex = 0
    var dataType: String? = null
    /**
     * Set on each upload and reused when parsing that upload's reply, so the request key and the
     * parsing agree.
     */
    var useFileKey = false

    fun uploadAttachment(fileLocalPath: String?) {
        val attachmentDetailsList = mutableListOf<AttachmentDetails>().apply {
            add(AttachmentDetails().also {
                it.fileLocalPath = fileLocalPath
            })
        }

        useFileKey = DateUtil.isFileKeySupported(InvoiceUtil.getAppContext())
        val additionalParams = hashMapOf<String, Any>()
        // A null or empty path is filtered out, leaving docPath empty, and the request is still
        // sent.
        val docPath = attachmentDetailsList.filterTo(ArrayList()) { TextUtils.isEmpty(it.fileLocalPath).not() }.map {
            it.fileLocalPath ?: ""
        }
        additionalParams["docPath"] = docPath
        additionalParams["keyToUploadDocument"] = if (useFileKey) "file" else "document"

        // Id 535 is the one matched in notifySuccessResponse; a null attachmentId is sent as "".
        ApiRequestHelper.sendRequest(
            mAPIRequestController,
            535,
            attachmentId ?: "",
            dataHash = additionalParams
        )
        mView?.showProgressBar(true)
    }

    override fun notifyErrorResponse(requestId: Int?, response: Any?, requestTag: String) {
        // Throws ClassCastException if the response is not a ResponseHolder.
        response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(response.errorCode, response.message)
    }

    override fun notifySuccessResponse(requestId: Int?, response: Any?) {
        response as ResponseHolder
        // Replies with any other request id are ignored and leave the progress bar showing.
        when (requestId) {
            535 -> {
                val attachmentDetails = TransactionJsonBuilder.parseAttachment(response.jsonString, attachmentId, useFileKey)
                mView?.onAttachmentSelected(attachmentDetails)
                mView?.showProgressBar(false)
            }
        }
    }
}
