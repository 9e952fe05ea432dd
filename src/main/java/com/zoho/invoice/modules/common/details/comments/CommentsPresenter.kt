/*
 * Sends new comments to the server and passes each answer back to the view. addComment keeps the
 * comment's JSON under its temporary id and posts it as request 443. A success answer drops that
 * entry, and an error leaves it in place so retryComment can resend it. Answers arrive through
 * notifySuccessResponse and notifyErrorResponse, which read the temporary id back from the
 * response's data hash and handle request types 443 and 444.
 */
package com.zoho.invoice.modules.common.details.comments

import androidx.compose.runtime.internal.StabilityInferred

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.CommentsObject

import database.DatabaseAccessor
import dialog.BundleKeys

@StabilityInferred(parameters = 0)
class CommentsPresenter() : BasePresenter<CommentsView>(), ApiResponseListener {

    var comments : ArrayList<CommentDetails>? = null
    var isLoading = false
    var hasMore = false
    var isDirty = false
    var module : String? = null
    var entityId : String? = null
    var parentId : String? = null

    /** Requests go out through [apiRequestController], whose answers come back to this presenter. */
    constructor(apiRequestController: ZIApiController, dataBaseAccessor: DatabaseAccessor) : this() {
        mAPIRequestController = apiRequestController
        mDataBaseAccessor = dataBaseAccessor
        // The controller needs this presenter as its callback before any request is sent, or no
        // answer reaches notifySuccessResponse or notifyErrorResponse.
        apiRequestController.setNetworkCallback(this)
    }

    /** Each comment's JSON under its temporary id, kept until the server takes it, for a retry. */
    private val pendingComments = HashMap<String, String>()

    /**
     * Adds a comment to the record (request 443). The temporary id goes with the request, so the
     * answer replaces that comment in the list, or marks it for a retry.
     */
    fun addComment(json: String, tempCommentID: String) {
        // Stored before the request goes out, so the entry exists whatever the answer is; a
        // repeated id overwrites the earlier JSON.
        pendingComments[tempCommentID] = json
        ApiRequestHelper.sendPostRequest(
            mAPIRequestController, 443, entityId,
            dataHash = hashMapOf("json" to json, BundleKeys.ENTITY_ID to tempCommentID),
            module = module.orEmpty()
        )
    }

    /** Sends a comment that failed again, under the same temporary id. */
    fun retryComment(commentID: String) {
        // An id with no entry, such as one the server has already confirmed, sends nothing.
        val json = pendingComments[commentID] ?: return
        addComment(json, commentID)
    }

    override fun notifySuccessResponse(requestType: Int?, response: Any?) {
        with(response as ResponseHolder) {
            when (requestType)  {
                443 -> {
                    val map = HashMap<String, String>(1)
                    map["module"] = module.orEmpty()
                    AnalyticsTracker.trackEvent("added",
                        "comment", map)
                    // Parsed from the response's raw JSON string; if the data hash holds no id,
                    // toString yields the text "null" as the id.
                    val commentDetails = mAPIRequestController.getResultObjfromJson(
                        jsonString,
                        CommentsObject::class.java
                    ).comment
                    val commentId = dataHash?.get(BundleKeys.ENTITY_ID).toString()
                    pendingComments.remove(commentId)
                    mView?.onCommentUpdated(commentDetails, commentId)
                }
                444 -> {
                    val map = HashMap<String, String>(1)
                    map["module"] = module.orEmpty()
                    AnalyticsTracker.trackEvent("deleted",
                        "comment", map)
                    // A deletion answer passes only the id from the data hash to the view.
                    mView?.onCommentAdded(dataHash?.get(BundleKeys.ENTITY_ID).toString())
                }
            }
        }
    }

    override fun notifyErrorResponse(requestType: Int?, responseHolder: Any?, requestTag: String) {
        val response = responseHolder as ResponseHolder
        if (requestType == 443) {
            mView?.onCommentsLoaded(response.dataHash?.get(BundleKeys.ENTITY_ID).toString())
        }
        else if (requestType == 444) {
            mView?.onCommentDeleted2(response.dataHash?.get(BundleKeys.ENTITY_ID).toString())
        }
        // Every failed request, of any type, also reaches the view's general network error handler
        // with the server's code and message.
        mView?.handleNetworkError(response.errorCode, response.message)
    }
}
