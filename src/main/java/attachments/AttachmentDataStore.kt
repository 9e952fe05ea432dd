package attachments

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.settings.misc.AttachmentDetailsObj

/**
 * State and server work of an attachments panel ([AttachmentHandler] is its view): the entity's
 * attachments, the module they belong to, whether changes go to the server at once, the panel's
 * visibility, the attachment the user acted on and the action ("download" or "preview").
 *
 * Answers of the request controller: a downloaded file (324, 480, 481, 482) is handed to the view to
 * open, a deleted document (325) is removed by its id, uploaded files (327) come back as the entity's
 * new list.
 */
class AttachmentDataStore : BasePresenter<AttachmentCallbacks>(), ApiResponseListener {
    var action: String = "download"
    var entityId: String = ""
    var moduleName: String? = null
    var attachments: ArrayList<AttachmentDetails>? = null
    var attachmentInEmail = false
    var requestAttachmentsFromApi = false
    var panelVisible = false
    var selectedIndex = 0

    /**
     * Reads the panel's arguments: the attachments ("documents"), the entity ("entity_id"), its module
     * ("module") and whether each change is sent to the server at once ("is_instant_update").
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun restoreState(bundle: Bundle) {
        (bundle.getSerializable("documents") as? ArrayList<AttachmentDetails>)?.let { attachments = it }
        bundle.getString("entity_id")?.let { entityId = it }
        bundle.getString("module")?.let { moduleName = it }
        requestAttachmentsFromApi = bundle.getBoolean("is_instant_update", requestAttachmentsFromApi)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        when (requestCode) {
            324, 480, 481, 482 -> mView?.onAttachmentAdded(
                holder.dataHash?.get("filePath") as? String,
                holder.dataHash?.get("fileUri") as? String
            )

            325 -> {
                mView?.setLoading(false)
                mView?.showMessage(holder.dataHash?.get("document_id") as? String)
            }

            327 -> {
                val json = ResponseJsonExtractor.extractJson(holder, "json", AttachmentDetailsObj::class.java, "classOfT", "json")
                val documents = BaseAppDelegate.gson.fromJson(json, AttachmentDetailsObj::class.java).documents
                mView?.setLoading(false)
                mView?.onAttachmentsLoaded(documents)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as ResponseHolder
        mView?.setLoading(false)
        mView?.handleNetworkError(holder.errorCode, holder.message)
    }
}
