package com.finance.commentsandhistory.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import commentmapping.toCommentUiModel
import comments2.CommentsAndHistoryState
import com.zoho.zsm.R

/**
 * The comments sheet of a record: its comments, and the box that adds one. Sending hands the text to
 * the state's onAddComment (as the comment box's AddCommentAction does), shown outside the portal;
 * [onSendClicked] is the host's own hook, whose two strings no caller shows, so it is not called.
 * The state counts as open while the sheet is shown.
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
    Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_15dp))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.comments), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = onCloseClicked) { Icon(Icons.Default.Close, contentDescription = null) }
        }
        commentsAndHistoryState.comments.forEachIndexed { index, comment ->
            CommentItem(
                color = Color(0xFF64B5F6),
                isLast = index == commentsAndHistoryState.comments.lastIndex,
                onChatOverFlowClicked = { },
                approvalContextMenu = { },
                onAttachmentClicked = { },
                commentsAndHistoryState = commentsAndHistoryState,
                isEditable = false,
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
