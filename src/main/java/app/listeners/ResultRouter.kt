/*
 * Routes a fragment result by kind. Kind 1 takes a tax document picked in a
 * ContactOtherDetailsFragment, stores it on the presenter's contact details and uploads it
 * together with the contact's form JSON. Any other kind reads a transporter id and name and passes
 * them to a CreateEWayBillActivity's view model. The target is cast according to kind, so kind and
 * target must match or the cast throws.
 */
package app.listeners

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.modules.contact.create.contact.ContactBundleReader
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity

class ResultRouter(
    val target: Any,
    val kind: Int
) : FragmentResultListener {
    override
    fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        val instance = target
        when (kind) {
            1 -> {
                instance as ContactOtherDetailsFragment

                val details : AttachmentDetails? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        ContactBundleReader.getAttachmentDetails(result) as AttachmentDetails?
                    else
                        @Suppress("DEPRECATION") result.getSerializable("w9_doc_details") as? AttachmentDetails

                if (details == null) return

                val taxDocuments = ArrayList<AttachmentDetails>()
                taxDocuments.add(details)

                val taskPresenter = instance.mPresenter
                // Replaces any earlier tax documents on the contact with this one-element list.
                taskPresenter.contactDetails?.taxDocuments = taxDocuments

                val requestBody = HashMap<String, Any?>()
                val taskList = ArrayList<String?>()
                // Only documents with a non-empty local path are added, so a document without one
                // still sends an empty docPath list.
                for (document in taxDocuments) {
                    if (!TextUtils.isEmpty(document.fileLocalPath))
                        taskList.add(document.fileLocalPath)
                }
                requestBody["docPath"] = taskList
                requestBody["keyToUploadDocument"] = "tax_document"
                requestBody["json"] = taskPresenter.contactDetails?.formW9JSONString

                val workerExecutor = taskPresenter.mAPIRequestController
                // A missing contact id is sent as an empty string.
                val factory = taskPresenter.contactDetails?.contact_id ?: ""
                ApiRequestHelper.sendPostRequest(workerExecutor, 441, factory, "&formatneeded=true", dataHash = requestBody, requestCode = 440)
                val view = taskPresenter.mView
                // Comments are enabled right after the request is queued, without waiting for its
                // reply.
                view?.setCommentsEnabled(true)
            }
            else -> {
                // Missing values become empty strings before they reach setTransporter.
                val detail = result.getString("selected_transporter_id").orEmpty() to
                    result.getString("selected_transporter_name").orEmpty()
                (instance as CreateEWayBillActivity).viewModel.setTransporter(detail.first, detail.second)
            }
        }
    }
}
