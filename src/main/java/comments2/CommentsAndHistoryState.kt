package comments2

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.finance.commentsandhistory.model.CommentDetails
import com.google.gson.Gson

/**
 * State of a record's comments and history: the comments shown, the record they belong to, the
 * comment picked for a retry or an edit, and the callbacks the screen holding it hands in.
 * CommentDetailsSaver writes it as a list of strings that the restore side reads by position.
 */
@Stable
class CommentsAndHistoryState(
    comments: List<CommentDetails> = emptyList(),
    /** The comment being typed. */
    val draftText: String? = null,
    /** Id of the record the comments belong to. */
    val transactionId: String? = null,
    /** Drawable shown for a commenter without a photo. */
    val placeholderIcon: Int? = null,
    stateValue: Boolean = false,
    /** Entity name of the record ("tasks", "invoices" ...). */
    val transactionType: String? = null,
    /** How many comments the preview of the record shows. */
    val previewCount: Int = 4,
) {
    var comments by mutableStateOf(comments)

    /** True while the comments sheet is open. */
    var stateValue by mutableStateOf(stateValue)

    /** Whether the open sheet shows more than one card. */
    var isMultiCard by mutableStateOf(false)

    /** The comment whose menu, retry or edit is in progress. */
    var selectedComment by mutableStateOf<CommentDetails?>(null)

    var showScrollToTop by mutableStateOf(false)

    /** Comments may be edited, and new ones are shown in the portal. */
    var isEditable by mutableStateOf(false)

    var highlightedCommentColor by mutableStateOf<Color?>(null)

    /** Saves the edit of [selectedComment]. */
    var saveHandler: (() -> Unit)? = null

    /** Opens the transaction a history entry names: its id and transaction type. */
    var onTransactionClick: ((String, String) -> Unit)? = null

    /** Adds a comment: its text and whether it is shown in the portal. */
    var onAddComment: ((String, Boolean) -> Unit)? = null

    fun onUpdateCommentSheetState(show: Boolean, isMultiCard: Boolean) {
        this.isMultiCard = isMultiCard
        stateValue = show
    }

    companion object {
        val gson = Gson()
    }
}
