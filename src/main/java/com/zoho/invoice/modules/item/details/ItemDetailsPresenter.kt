/*
 * Drives the item details screen. It keeps the item's id and type, sends each request through
 * mAPIRequestController with a numeric request id, and turns the answers in notifySuccessResponse
 * and notifyErrorResponse into calls on mView. getIntentValues must run first, because entityId
 * and entityType are lateinit and almost every request, and apiModule, reads them. Each action
 * turns on a progress indicator on the view, and the matching response branch turns it off. A
 * status change then fetches the item again with the "refresh_details" action, which comes back in
 * the response's dataHash so the view learns that the refresh finished. itemDetails holds the last
 * fetched item and is read by the fragment's helpers through mPresenter.
 */
package com.zoho.invoice.modules.item.details

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.ErrorObj
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.ItemDetailsObj
import com.zoho.invoice.model.settings.misc.AttachmentDetailsObj
import com.zoho.invoice.util.AnalyticsUtil
import com.zoho.invoice.util.StringUtils
import dialog.BundleKeys
import java.util.ArrayList
import java.util.HashMap

class ItemDetailsPresenter : BasePresenter<ItemDetailsView>(), ApiResponseListener {
    /**
     * Set by getIntentValues from the "entity_id" extra, or empty if that extra is absent.
     * fetchItemDetails replaces it with any non-empty id. It is the path id for fetch, status and
     * delete requests.
     */
    lateinit var entityId: String
    lateinit var entityType: String
    var isRefreshing: Boolean = false
    var pageCount = 0
    lateinit var lastErrorText: String
    /**
     * The last item parsed from a fetch response. It is null before the first fetch and after a
     * successful delete. Image requests use its item_id when it is loaded and fall back to
     * entityId otherwise.
     */
    var itemDetails: ItemDetails? = null
    /**
     * Set to true by the 420 "assembly" branch, the 595 branch and the 493 branch, and never set
     * back to false in this class. Once true, it stays true for the presenter's lifetime.
     */
    var isModified = false
    var source: String? = null

    /** The screen's name for [entityType]: "items" or "composite_items". */
    var module: String
        get() = entityType
        set(value) {
            entityType = value
        }

    /** The image that a download or preview is for, and which of the two it is ("download", "preview"). */
    var selectedPosition = 0
    var attachmentAction = "download"
    var isBottomLayoutVisible = false

    /** Whether the screen changed the item, for the list it returns to. */
    val isChangesMade: Boolean
        get() = isModified

    // The module's path for the requests that name it ({module}).
    private val apiModule: String
        get() = if (entityType == "composite_items") "compositeitems" else "items"

    /** Fetches the item again; a non-empty [id] (a clone's) becomes the item shown. */
    fun fetchItemDetails(id: String) {
        // An empty id keeps the current entityId, so a plain call fetches the same item again.
        if (id.isNotEmpty()) {
            entityId = id
        }
        // "refresh_item" is not "refresh_details", so this fetch never triggers
        // onDetailsRefreshed.
        refreshItemDetails("refresh_item")
    }

    /** Uploads the images named by "docPath" in [params] under [key] ("image" or "images"). */
    fun uploadImages(itemId: String, additionalParams: String, key: String, params: HashMap<String, Any?>) {
        mView?.showImageActionProgress(true)
        // The 489 success branch updates the image list and clears the image progress. On failure,
        // notifyErrorResponse calls updateItemImages(null).
        mAPIRequestController.sendPOSTRequest(489, itemId, additionalParams, action = key, dataHash = params)
    }

    /** Downloads (485) or opens (490) the document, as [attachmentAction] says. */
    fun downloadDocument(document: AttachmentDetails) {
        mView?.showActionProgress(true)
        // The action goes into dataHash. Both the 485 and 490 success branches cast "filePath" and
        // "fileUri" from the returned dataHash straight to String.
        mAPIRequestController.downloadFile(
            if (attachmentAction == "preview") 490 else 485,
            itemDetails?.item_id ?: entityId,
            documentId = document.documentID,
            fileName = document.documentName,
            dataHash = hashMapOf("action" to attachmentAction),
            module = apiModule
        )
    }

    /** [action] is "markasactive" or "markasinactive"; the details screen passes false for [isFromList]. */
    fun markAsActiveOrInactive(action: String, isFromList: Boolean) {
        mView?.showActionProgress(true)
        // On success (442), the status change is logged, the message is shown and the item is
        // fetched again with "refresh_details" so the view shows the new status.
        mAPIRequestController.sendPOSTRequest(442, entityId, action = action, module = apiModule)
    }

    fun deleteItem() {
        mView?.showActionProgress(true)
        // The entity and id travel in dataHash. The 420 success branch uses them to tell an
        // "assembly" delete, which only marks the screen modified, from any other delete, which
        // clears itemDetails and calls onItemDeleted.
        mAPIRequestController.sendDeleteRequest(420, entityId, dataHash = hashMapOf("entity" to entityType, "entity_id" to entityId), module = apiModule)
    }

    fun deleteAttachment(documentId: String) {
        mView?.showImageActionProgress(true)
        // The document id is both the last path segment and a dataHash entry. The 488 success
        // branch reads it back so onImageDeleted knows which image to drop.
        mAPIRequestController.sendDeleteRequest(
            488, itemDetails?.item_id ?: entityId, action = "images/$documentId",
            dataHash = hashMapOf("document_id" to documentId), module = apiModule
        )
    }

    /** Sends the image order of ItemDetails.constructReorderJson (the chosen image first). */
    fun uploadItemSerialReorder(params: HashMap<String, Any>, itemId: String) {
        mView?.showImageActionProgress(true)
        // The 487 success branch reads "image_position" from the returned dataHash for
        // onPrimaryImageChanged. Without that key in params, the view receives null.
        mAPIRequestController.sendPUTRequest(487, itemId, action = "images/reorder", dataHash = params, module = apiModule)
    }

    fun getIntentValues(bundle: Bundle?) {
        // Missing extras give an empty id, the type "items" and a null source.
        entityId = bundle?.getString("entity_id").orEmpty()
        entityType = bundle?.getString("entity") ?: "items"
        source = bundle?.getString("source")
    }

    fun refreshItemDetails(refreshType: String) {
        val paramsHashMap = HashMap<String, Any?>()
        paramsHashMap["action"] = refreshType
        // Composite items use request id 547 and everything else uses id 1. Both share one success
        // branch that parses an ItemDetailsObj.
        if (entityType == "composite_items") {
            mAPIRequestController.sendGETRequest(
                547,
                entityId,
                "&formatneeded=true",
                dataHash = paramsHashMap
            )
        } else {
            mAPIRequestController.sendGETRequest(
                1,
                entityId,
                "&formatneeded=true",
                dataHash = paramsHashMap
            )
        }
        // An image-only refresh shows the image loader; every other refresh shows the full
        // progress bar.
        if (refreshType == "refresh_item_images") {
            mView?.showImageLoader(true)
        } else mView?.showProgressBar(true, true)
    }

    /**
     * Delete and status-change events are tagged "composite_item" or "items" by entityType. Action
     * names not listed here are ignored.
     */
    fun logItemAction(action: String) {
        if (entityType == "composite_items") {
            when (action) {
                "delete" -> AnalyticsTracker.trackEvent(
                    "delete", "composite_item"
                )

                "status_change" -> AnalyticsTracker.trackEvent(
                    "status_change", "composite_item"
                )
            }
        } else {
            when (action) {
                "delete" -> AnalyticsTracker.trackEvent(
                    "delete", "items"
                )

                "status_change" -> AnalyticsTracker.trackEvent(
                    "status_change", "items"
                )
            }
        }
        // Image events are always tagged "items", whatever entityType is. For example, "download"
        // is logged as "download_image" and "preview" as "preview_image".
        when (action) {
            "upload_image" -> AnalyticsTracker.trackEvent(
                "upload_image", "items"
            )

            "delete_image" -> AnalyticsTracker.trackEvent(
                "delete_image", "items"
            )

            "preview" -> AnalyticsTracker.trackEvent(
                "preview_image", "items"
            )

            "mark_as_primary" -> AnalyticsTracker.trackEvent(
                "mark_as_primary", "items"
            )

            "download" -> AnalyticsTracker.trackEvent(
                "download_image", "items"
            )
        }
    }

    override fun notifyErrorResponse(requestId: Int?, errorObject: Any?, requestTag: String) {
        // The cast throws ClassCastException if anything other than a ResponseHolder arrives.
        errorObject as ResponseHolder
        // A failed fetch calls showProgressBar(false, false). A failed upload clears the images
        // with null. Any other failure calls showProgressBar(false, true).
        when (requestId) {
            547,
            1 -> mView?.showProgressBar(false, false)

            489 -> mView?.updateItemImages(null)
            else -> mView?.showProgressBar(false, true)
        }
        // Both image indicators are turned off after every failure, whichever request failed,
        // before the error is passed on.
        mView?.showImageActionProgress(false)
        mView?.showImageLoader(false)
        mView?.handleNetworkError(errorObject.errorCode, errorObject.message)
    }

    override fun notifySuccessResponse(requestId: Int?, successObject: Any?) {
        val responseHolder = successObject as ResponseHolder
        when (requestId) {
            547,
            1 -> {
                val jsonObjectString = responseHolder.jsonString
                val modelClass = ItemDetailsObj::class.java
                val responseObject: ItemDetailsObj =
                    BaseAppDelegate.gson.fromJson(jsonObjectString, modelClass)
                // A response without an item leaves itemDetails null. updateDisplay is then
                // skipped, but the progress bar still hides.
                itemDetails = responseObject.item
                itemDetails?.let { mView?.updateDisplay() }
                mView?.showProgressBar(false, true)
                // The "action" that refreshItemDetails put in dataHash tells which refresh this
                // was. Only "refresh_details", sent after a status change, notifies the view.
                if (responseHolder.dataHash?.get("action") == "refresh_details") {
                    mView?.onDetailsRefreshed()
                }
            }

            442 -> {
                logItemAction("status_change")
                mView?.showMessage(responseHolder.message)
                mView?.showActionProgress(false)
                refreshItemDetails("refresh_details")
            }

            420 -> {
                if (responseHolder.dataHash?.get("entity") == "assembly") {
                    AnalyticsTracker.trackEvent(
                        "delete", "composite_bundle"
                    )
                    isModified = true
                    mView?.showMessage(responseHolder.message)
                    mView?.showActionProgress(false)
                } else {
                    itemDetails = null
                    logItemAction("delete")
                    mView?.showMessage(responseHolder.message)
                    mView?.onItemDeleted()
                }
            }

            595 -> {
                AnalyticsTracker.trackEvent(
                    "mark_as_bundled", "composite_bundle"
                )
                isModified = true
                mView?.showMessage(responseHolder.message)
                mView?.showActionProgress(false)
            }

            489 -> {
                logItemAction("upload_image")
                val jsonObjectString = responseHolder.jsonString
                val modelClass = AttachmentDetailsObj::class.java
                val documentDataAttachment = BaseAppDelegate.gson.fromJson(
                    jsonObjectString,
                    modelClass
                ) as AttachmentDetailsObj
                // With no documents list in the parsed response, the view gets the "item_image"
                // entry of dataHash instead. It gets null if that entry is absent or is not an
                // ArrayList.
                if (documentDataAttachment.documents == null) {
                    mView?.updateItemImages(
                        responseHolder.dataHash?.get("item_image") as? ArrayList<AttachmentDetails>
                    )
                } else {
                    mView?.updateItemImages(documentDataAttachment.documents)
                }
                mView?.showImageActionProgress(false)
            }

            488 -> {
                logItemAction("delete_image")
                mView?.onImageDeleted(responseHolder.dataHash?.get("document_id") as? String)
                mView?.showImageActionProgress(false)
            }

            487 -> {
                logItemAction("mark_as_primary")
                mView?.onPrimaryImageChanged(responseHolder.dataHash?.get("image_position") as? Int)
                mView?.showImageActionProgress(false)
            }

            493 -> {
                // The screen counts as modified even when this response carries errors.
                isModified = true
                val jsonObjectString = responseHolder.jsonString
                val clazz = ErrorObj::class.java
                val errorResponse = BaseAppDelegate.gson.fromJson(
                    jsonObjectString,
                    clazz
                ) as ErrorObj
                val errors = errorResponse.data?.errors
                val eventParamsMap = HashMap<String, String>()
                // Every event from this branch carries organization_edition. When errors exist,
                // StringUtils.formatErrorMessages joins them into one string, which is both shown
                // and logged under ERROR_MESSAGE.
                eventParamsMap["organization_edition"] = Version.kenya.toString()
                if ((errors?.size ?: 0) > 0) {
                    val errorMessagesDescription = StringUtils.formatErrorMessages(errors)
                    eventParamsMap[BundleKeys.ERROR_MESSAGE] = errorMessagesDescription
                    mView?.showErrorMessages(errorMessagesDescription)
                    mView?.showActionProgress(false)
                } else {
                    mView?.showMessage(responseHolder.message)
                    mView?.showActionProgress(false)
                }
                // The event is named after entityType.
                AnalyticsUtil.logEvent(entityType, eventParamsMap)
            }

            485 -> {
                // Download and preview differ only in the analytics event logged. Both hand the
                // saved file path and URI to openFile.
                logItemAction("download")
                mView?.openFile(
                    responseHolder.dataHash?.get("filePath") as String,
                    responseHolder.dataHash?.get("fileUri") as String
                )
            }

            490 -> {
                logItemAction("preview")
                mView?.openFile(
                    responseHolder.dataHash?.get("filePath") as String,
                    responseHolder.dataHash?.get("fileUri") as String
                )
            }
        }
    }

}
