package com.finance.commentsandhistory.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import records.service.RecordsApi

/**
 * The comments sheet's changes to a record's comments, sent to the server's comments of the record
 * ({transactionType}/{transactionId}/comments). [deletedIds] holds the comments deleted, [error] the
 * message of the last request that failed.
 */
@HiltViewModel
class CommentsAndHistoryViewModel @Inject constructor(private val api: RecordsApi) : ViewModel() {
    val deletedIds = MutableStateFlow(emptySet<String>())
    val error = MutableStateFlow<String?>(null)

    /** Deletes the comment; one whose sending failed ([isRetry]) is on the device only and is just dropped. */
    fun deleteComment(commentId: String, transactionId: String, transactionType: String, isRetry: Boolean) {
        viewModelScope.launch {
            runCatching { if (!isRetry) api.deleteComment(transactionType, transactionId, commentId) }
                .onSuccess { deletedIds.value = deletedIds.value + commentId }
                .onFailure { error.value = it.message }
        }
    }
}
