package com.finance.commentsandhistory.ui

import androidx.compose.runtime.MutableState
import com.finance.commentsandhistory.model.CommentDetails
import com.stripe.android.uicore.elements.TextFieldIcon
import com.stripe.android.uicore.elements.TextFieldUIKt
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioButton
import comments2.CommentsAndHistoryState
import java.util.LinkedHashSet

/**
 * Multi-purpose lambda wrapper that handles multiple unrelated callbacks depending on [selector]:
 *
 * 0. Comment retry — stores the comment as [CommentsAndHistoryState.selectedComment] and shows the retry warning.
 * 1. Dropdown item click — delegates to [TextFieldUIKt.p].
 * 2. Radio button selection — reports the option's index and text to the selection callback.
 */
class MultiActionLambda(
    val selector: Int,
    val firstArg: Any,
    val secondArg: Any
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Casts assume each selector was built with matching argument types; a mismatch throws
        // ClassCastException at call time, not construction.
        return when (selector) {
            0 -> {
                val commentsAndHistoryState = firstArg as CommentsAndHistoryState
                val retryWarning = secondArg as MutableState<Boolean>
                val comment = p1 as CommentDetails
                // The comment is stored before the flag flips, so the retry dialog reads the
                // chosen comment when it opens.
                commentsAndHistoryState.selectedComment = comment
                retryWarning.value = true
                Unit
            }
            1 -> {
                // Returns whatever p rather than Unit, unlike the other two branches.
                TextFieldUIKt.p(
                    firstArg  as (TextFieldIcon.Dropdown.Item) -> Unit,
                    secondArg as MutableState<Boolean>,
                    p1        as TextFieldIcon.Dropdown.Item
                )
            }
            else -> {
                // Any selector other than 0 or 1 lands here, not only 2.
                val options          = firstArg  as LinkedHashSet<String>
                val onOptionSelected = secondArg as (Int, String) -> Unit
                val radioButton      = p1        as ExpenseRadioButton
                // indexOf gives -1 when the text is not in options, and that -1 reaches the
                // callback unchanged; LinkedHashSet keeps insertion order, so indices follow the
                // order options were added.
                onOptionSelected(options.indexOf(radioButton.text), radioButton.text)
                Unit
            }
        }
    }
}
