package com.finance.commentsandhistory.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel
import commentmapping.toCommentUiModel
import comments2.CommentsAndHistoryState
import com.zoho.zsm.R

/**
 * The comments sheet of a record: its comments, and the box that adds one. Sending hands the text to
 * the state's onAddComment (as the comment box's AddCommentAction does), shown outside the portal;
 * [onSendClicked] is the host's own hook, whose two strings no caller shows, so it is not called.
 * The state counts as open while the sheet is shown. A comment's more option asks to delete it (as
 * the comments screen's delete warning does); the view model deletes it on the server.
 */
@Composable
fun CommentsAndHistorySheet(
    commentsAndHistoryState: CommentsAndHistoryState,
    onSendClicked: (String, String) -> Unit,
    isSending: Boolean,
    onCloseClicked: () -> Unit,
) {
    DisposableEffect(commentsAndHistoryState) {
        onDispose { commentsAndHistoryState.onUpdateCommentSheetState(false, false) }
    }
    var text by remember { mutableStateOf("") }
    val viewModel: CommentsAndHistoryViewModel = hiltViewModel()
    var commentDeleteWarningDialog by remember { mutableStateOf(false) }
    val deleted by viewModel.deletedIds.collectAsState()
    LaunchedEffect(deleted) {
        commentsAndHistoryState.comments = commentsAndHistoryState.comments.filterNot { it.comment_id in deleted }
    }
    val context = LocalContext.current
    val error by viewModel.error.collectAsState()
    LaunchedEffect(error) {
        error?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show(); viewModel.error.value = null }
    }
    if (commentDeleteWarningDialog) {
        AlertDialog(
            onDismissRequest = { commentDeleteWarningDialog = false },
            text = { Text(stringResource(R.string.finance_android_delete_comment_warning)) },
            confirmButton = {
                TextButton(onClick = {
                    commentDeleteWarningDialog = false
                    commentsAndHistoryState.selectedComment?.let {
                        CommentRetryHandler(viewModel, commentsAndHistoryState)(it.comment_id, commentsAndHistoryState.transactionId.orEmpty())
                    }
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = {
                TextButton(onClick = { commentDeleteWarningDialog = false }) { Text(stringResource(R.string.cancel)) }
            }
        )
    }
    Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_15dp))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.comments), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = onCloseClicked) { Icon(Icons.Default.Close, contentDescription = null) }
        }
        commentsAndHistoryState.comments.forEachIndexed { index, comment ->
            CommentItem(
                color = Color(0xFF64B5F6),
                isLast = index == commentsAndHistoryState.comments.lastIndex,
                onChatOverFlowClicked = {
                    commentsAndHistoryState.selectedComment = comment
                    commentDeleteWarningDialog = true
                },
                approvalContextMenu = { },
                onAttachmentClicked = { },
                commentsAndHistoryState = commentsAndHistoryState,
                isEditable = true,
                appIcon = commentsAndHistoryState.placeholderIcon ?: R.drawable.ic_app_logo,
                comment = comment.toCommentUiModel()
            )
        }
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.add_a_comment)) },
            trailingIcon = {
                IconButton(
                    enabled = !isSending && text.isNotBlank(),
                    onClick = {
                        commentsAndHistoryState.onAddComment?.invoke(text.trim(), false)
                        text = ""
                    }
                ) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null) }
            }
        )
    }
}
