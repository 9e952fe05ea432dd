/*
 * Downloads the contact document currently selected in the presenter. The presenter's action picks
 * both the action code and the folder name. The presenter also supplies the document index, entity
 * type and module. The refresh indicator is shown once the request has been issued.
 */
package com.zoho.invoice.modules.contact.details

import attachment.AttachmentActionHandler.AttachmentCallback
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentHelper

class DocumentDownloadCallback(private val fragment : ContactDetailsFragment) : AttachmentCallback {
    override fun downloadTaxDocument(entity: String) {
        val presenter = fragment.presenter
        // A missing contact or document list skips the download entirely; the selected index must
        // lie within the list.
        val fileDetails1 = presenter.contactDetails?.documents?.get(presenter.selectedDocumentIndex)
        if (fileDetails1 != null) {
            val map = HashMap<String, Any?>().apply {
                put(
                    "folderName",
                    AttachmentHelper.getFolderName(
                        null,
                        25,
                        null,
                        presenter.action == "preview"
                    )
                )
            }
            val actionCode = AttachmentHelper.getDocumentActionCode(fileDetails1, presenter.action)
            ApiRequestHelper.downloadFile(
                presenter.mAPIRequestController,
                actionCode,
                presenter.entityType,
                fileDetails1.fileType,
                fileDetails1.documentID,
                fileDetails1.documentName,
                dataHash = map,
                module = APIUtil.getApiPathForModule(presenter.module)
            )
            presenter.mView?.setRefreshing(true)
        }
    }
}
