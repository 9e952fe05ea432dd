/*
 * Backs the contact comments screen with three API calls. Each call is wrapped in requestFlow and
 * collected by its own collector class, which is given this view model and, where needed, the
 * temporary or comment id. The contact id comes from the saved state's "entity_id", so the
 * fragment's arguments must carry it. The fragment reads comments whenever it shows the list.
 */
package com.zoho.invoice.modules.contact.details.presenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.comments.ContactCommentsApi
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.invoice.util.requestFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import util.RequestBodies

/**
 * The comments of the contact "entity_id": loads them, adds one and deletes one; each result goes
 * out on [state] through its collector.
 */
@HiltViewModel
class ContactCommentsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    retrofit: retrofit2.Retrofit,
) : ViewModel() {

    private val api: ContactCommentsApi = retrofit.create(ContactCommentsApi::class.java)

    /**
     * Becomes "" when the argument is missing, and requests are still sent with it.
     */
    val contactId: String = savedStateHandle.get<String>("entity_id") ?: ""

    val comments = ArrayList<CommentDetails>()

    /**
     * There is no replay, so a state emitted while nothing collects is lost; the buffer only
     * absorbs up to 8 states for a slow collector.
     */
    val state = MutableSharedFlow<CommentsState>(extraBufferCapacity = 8)

    fun loadComments() {
        viewModelScope.launch {
            requestFlow { api.getComments(contactId, emptyMap()) }.collect(LoadCommentsCollector(this@ContactCommentsViewModel))
        }
    }

    /** Sends the comment; tempId is the placeholder it replaces once saved. */
    fun addComment(description: String, tempId: String) {
        val body = RequestBodies.toJsonRequestBody(JSONObject().put("description", description).toString())
        viewModelScope.launch {
            requestFlow { api.addComment(contactId, body, emptyMap()).comment }.collect(AddCommentCollector(this@ContactCommentsViewModel, tempId))
        }
    }

    fun deleteComment(commentId: String) {
        viewModelScope.launch {
            // The delete counts as done only when the response code is 0, and the collector
            // receives that Boolean.
            requestFlow { api.deleteComment(contactId, commentId).code == 0 }.collect(DeleteCommentCollector(this@ContactCommentsViewModel, commentId))
        }
    }
}
