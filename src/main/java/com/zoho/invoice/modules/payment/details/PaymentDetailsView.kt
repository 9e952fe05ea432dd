package com.zoho.invoice.modules.payment.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.model.payments.PaymentDetails
import com.zoho.invoice.util.DialogUtils

/**
 * What the payment details presenter (PaymentDetailsPresenter) tells its screen
 * (PaymentsDetailsFragment). The presenter's names for a step that the screen holds under another
 * name hand on to the screen's step.
 */
interface PaymentDetailsView {

    /** [isDetailsBinding] false: no details yet, the loading view stands in for them. */
    fun setLoadingState(loading: Boolean, isDetailsBinding: Boolean)

    fun updateLoadingState(loading: Boolean, isDetailsBinding: Boolean) = setLoadingState(loading, isDetailsBinding)

    fun setActionsVisible(loading: Boolean, isDetailsBinding: Boolean) = setLoadingState(loading, isDetailsBinding)

    fun onRefreshRequested()

    /** Fetches the payment again (after an action changed it). */
    fun reloadDetails()

    fun showPaymentDetails(paymentDetails: PaymentDetails?)

    fun displayPaymentDetails(paymentDetails: PaymentDetails?) = showPaymentDetails(paymentDetails)

    fun showMessage(message: String)

    fun showEInvoicePushError(errorMessage: String)

    fun showErrorListDialog(errorMessage: String) = showEInvoicePushError(errorMessage)

    fun handleNetworkError(httpErrorCode: Int, tag: String?)

    fun hasVendorPaymentPermission(): Boolean

    fun showStampDetails(bundle: Bundle)

    fun refreshParentList()

    fun notifyListChanged() = refreshParentList()

    /** Leaves the details (after the payment was deleted or moved). */
    fun finishOrHideDetails()

    fun closeDetails() = finishOrHideDetails()

    /** Back on the details: beside the list the pane goes back to loading, else the details close. */
    fun onBackPressed()

    fun setCanSendInMail(canSend: Boolean)

    fun refreshEmailCheckBox()

    /** The send-in-mail answer: the check box shows it and the attachments panel's progress (setCanSendInMail) ends. */
    fun onSendMailStatusFetched() {
        refreshEmailCheckBox()
        setAttachmentsPreviewVisible(false)
    }

    fun setAttachmentsPreviewVisible(isVisible: Boolean)

    fun onFileReady(filePath: String, fileUri: String)

    fun onPdfDownloaded(filePath: String, fileUri: String) = onFileReady(filePath, fileUri)

    fun onFileDownloaded(filePath: String, fileUri: String) = onFileReady(filePath, fileUri)

    /** A null list keeps the payment's attachments and refreshes their display. */
    fun onAttachmentsChanged(newAttachments: ArrayList<AttachmentDetails>?)

    /** The upload's answer: the panel lists the payment's attachments in place of its progress. */
    fun updateAttachments(attachments: ArrayList<AttachmentDetails>?) {
        onAttachmentsChanged(attachments)
        setAttachmentsPreviewVisible(false)
    }

    fun onAttachmentDeleted(attachmentID: String?)

    /** The delete's answer: the panel lists the attachments left in place of its progress. */
    fun onDocumentDeleted(documentId: String?) {
        onAttachmentDeleted(documentId)
        setAttachmentsPreviewVisible(false)
    }

    fun showProgressDialog(isShowing: Boolean, isCancelable: Boolean = false) {
        (this as? Fragment)?.activity?.let { DialogUtils.showProgressDialog(it, isShowing, cancelable = isCancelable) }
    }
}
