/*
 * Shows a record's comments in a Compose sheet with a header, a scrolling list and a text field
 * that sends a new comment. The sheet marks the shared CommentsAndHistoryState open when it enters
 * and closed when it leaves. The list reads the state's comments. Tapping a comment's overflow
 * stores it as the selected comment and raises a delete confirmation, whose confirm button hands
 * its id to CommentRetryHandler. The view model's flows feed back into the sheet: deleted ids are
 * filtered out of the state's comments, and an error message is toasted and then cleared.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.finance.commentsandhistory.richtext.AddCommentAction
import com.finance.commentsandhistory.richtext.AddCommentCallback
import com.finance.commentsandhistory.richtext.AnimateToFirstIndexOnToggle
import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteViewModel
import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel
import commentitems.CommentItem
import commentmapping.toCommentUiModel
import comments2.CommentsAndHistoryState
import com.zoho.zsm.R
import components.FocusChangeListener

/**
 * The comments sheet of a record: its comments, and the box that adds one. Sending hands the text to
 * the state's onAddComment through the comment box's AddCommentAction, shown outside the portal;
 * focusing the box scrolls the list to its first comment; [onSendClicked] is the host's own hook, whose two strings no caller shows, so it is not called.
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
    // Keyed on the state object, so a new state re-runs the effect: onDispose first marks the old
    // state closed, then the new one is marked open. The second argument is false in both calls.
    DisposableEffect(commentsAndHistoryState) {
        commentsAndHistoryState.onUpdateCommentSheetState(true, false)
        onDispose { commentsAndHistoryState.onUpdateCommentSheetState(false, false) }
    }
    // viewModel() returns the same instance for the same owner across recompositions, so typed
    // text survives recomposition and is read back through textFieldValue below.
    val autoCompleteViewModel: AutoCompleteViewModel = viewModel()
    val text by autoCompleteViewModel.textFieldValue
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Remembered per state object. It is handed only to the scroll action; the LazyColumn below
    // renders from commentsAndHistoryState.comments directly.
    val commentsList = remember(commentsAndHistoryState) { derivedStateOf { commentsAndHistoryState.comments.map { it.toCommentUiModel() }.toMutableStateList() } }
    // Kept across recompositions and passed to FocusChangeListener together with the scroll
    // action; it starts as false.
    val lastFocusState = remember { mutableStateOf(false) }
    val viewModel: CommentsAndHistoryViewModel = hiltViewModel()
    var commentDeleteWarningDialog by remember { mutableStateOf(false) }
    // Grows only: the view model adds an id on each successful delete and never removes one.
    val deleted by viewModel.deletedIds.collectAsState()
    // Runs once at first composition with the empty set, where filterNot removes nothing, and
    // again whenever the set changes. Example: comments a, b, c with deleted {b} leaves a, c. Ids
    // already gone stay gone because the set keeps them.
    LaunchedEffect(deleted) {
        commentsAndHistoryState.comments = commentsAndHistoryState.comments.filterNot { it.comment_id in deleted }
    }
    val context = LocalContext.current
    val error by viewModel.error.collectAsState()
    // After toasting, the flow is reset to null. A StateFlow skips a value equal to its current
    // one, so without the reset the same message failing twice in a row would not re-run this
    // effect. The re-run on null does nothing.
    LaunchedEffect(error) {
        error?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show(); viewModel.error.value = null }
    }
    // Visible while the flag is true; dismissing, Cancel and Delete all clear it.
    if (commentDeleteWarningDialog) {
        AlertDialog(
            onDismissRequest = { commentDeleteWarningDialog = false },
            text = { Text(stringResource(R.string.finance_android_delete_comment_warning)) },
            confirmButton = {
                TextButton(onClick = {
                    commentDeleteWarningDialog = false
                    commentsAndHistoryState.selectedComment?.let {
                        // selectedComment is set by the overflow tap that raised the dialog; if it
                        // is null, nothing is sent. A null transactionId is passed as an empty
                        // string.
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
            // weight(1f) takes the row's spare width, pushing the close button to the end.
            Text(stringResource(R.string.comments), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = onCloseClicked) { Icon(Icons.Default.Close, contentDescription = null) }
        }
        // weight(1f, fill = false) lets the list grow only into the space left after the header
        // and the text field, and lets it shrink to its content when short. Each item is converted
        // with toCommentUiModel as it is composed. isLast is true only for the index equal to
        // lastIndex, e.g. index 2 of 3 comments. A null placeholderIcon falls back to the app
        // logo.
        LazyColumn(Modifier.weight(1f, fill = false), state = listState) { itemsIndexed(commentsAndHistoryState.comments) { index, comment ->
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
        } }
        // The send button is enabled only while not sending and when the text has a non-whitespace
        // character: "  " keeps it disabled, "ok" enables it. Sending builds AddCommentCallback
        // around AddCommentAction with false and calls it with the current text. Focus changes go
        // through FocusChangeListener, which wraps the animate-to-first action.
        OutlinedTextField(
            value = text,
            onValueChange = { autoCompleteViewModel.textFieldValue.value = it },
            modifier = Modifier.fillMaxWidth().onFocusChanged(FocusChangeListener(AnimateToFirstIndexOnToggle(
                LaunchScrollAction(scope, commentsList, listState), scope, listState), lastFocusState)),
            placeholder = { Text(stringResource(R.string.add_a_comment)) },
            trailingIcon = {
                IconButton(
                    enabled = !isSending && text.text.isNotBlank(),
                    onClick = {
                        AddCommentCallback(AddCommentAction(commentsAndHistoryState, autoCompleteViewModel, autoCompleteViewModel.textFieldValue), false)(text.text)
                    }
                ) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null) }
            }
        )
    }
}

/** Scrolls the comments list to its first entry, when it has any. */
suspend fun scrollToFirstComment(commentsList: State<SnapshotStateList<CommentItem>>, scrollState: LazyListState) {
    // The guard skips animating on an empty list. The function suspends, so it must run inside a
    // coroutine, such as one from the sheet's scope.
    if (commentsList.value.isNotEmpty()) scrollState.animateScrollToItem(0)
}
