/*
 * Declares what the item details screen must implement, plus default methods that map the
 * presenter's vocabulary onto those members. An implementer provides only the fifteen abstract
 * methods. Each default forwards to one of them, and showMessage is the only one that filters its
 * input first.
 */
package com.zoho.invoice.modules.item.details

import com.zoho.finance.model.AttachmentDetails

/** The presenter's name for the same view contract. */
typealias ItemDetailsView = ItemDetailsContract

/**
 * View contract of the item details screen (ItemDetailsFragment). ItemDetailsPresenter calls it
 * under its own names (showImageLoader, updateDisplay ...): those forward to the screen's members.
 */
interface ItemDetailsContract {
    fun setAttachmentVisibility(shouldShow: Boolean)
    fun deleteImage(documentId: String?)
    fun refreshDetails(shouldRefreshList: Boolean)
    fun onItemDeleted()
    fun showProgress(shouldShow: Boolean)
    fun handleNetworkError(errorCode: Int?, errorMessage: String?)
    fun setDocumentsList(documents: ArrayList<AttachmentDetails>?)
    fun showEtimsError(errorMessage: String)
    fun setImageAsPrimary(position: Int?)
    fun showToastMsg(message: String)
    fun update()
    fun onFileDownloaded(filePath: String, uri: String)
    fun updateVisibility(isInitialProgress: Boolean, shouldLoadContent: Boolean)
    fun refreshListFragment()
    fun updateReorderLevel(itemId: Int)

    /**
     * Image loading and image action progress both land on setAttachmentVisibility, so the screen
     * cannot tell the two apart.
     */
    fun showImageLoader(show: Boolean) = setAttachmentVisibility(show)
    fun showImageActionProgress(show: Boolean) = setAttachmentVisibility(show)
    fun showProgressBar(isInitialProgress: Boolean, shouldLoadContent: Boolean) =
        updateVisibility(isInitialProgress, shouldLoadContent)
    fun updateItemImages(documents: ArrayList<AttachmentDetails>?) = setDocumentsList(documents)
    fun updateDisplay() = update()
    fun onDetailsRefreshed() = refreshListFragment()
    /**
     * Null or empty messages are dropped; a blank one such as a single space still reaches
     * showToastMsg.
     */
    fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) showToastMsg(message)
    }
    fun showActionProgress(show: Boolean) = showProgress(show)
    fun onImageDeleted(documentId: String?) = deleteImage(documentId)
    fun onPrimaryImageChanged(position: Int?) = setImageAsPrimary(position)
    /**
     * The message is passed on as given, even when empty, unlike showMessage.
     */
    fun showErrorMessages(errorMessages: String) = showEtimsError(errorMessages)
    fun openFile(filePath: String, uri: String) = onFileDownloaded(filePath, uri)
}
