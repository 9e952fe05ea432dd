/*
 * Holds the arguments for the comment text field. When invoked inside composition, it passes them
 * unchanged to CommentInput, so callers can hand over one object where a composable block is
 * expected.
 */
package com.finance.commentsandhistory.ui

import androidx.compose.material3.yo_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.finance.commentsandhistory.richtext.AnimateToFirstIndexOnToggle

/** Composable node rendering the comment text input field. */
class CommentInputComposable(
    val modifier: Modifier,
    val commentIndex: Int,
    val textState: TextFieldValue,
    val onTextChanged: yo_2,
    val onTextFieldFocused: AnimateToFirstIndexOnToggle,
    val onAddComment: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each field goes by name to the parameter of the same name, so reordering the constructor
        // does not change this call.
        CommentInput(
            modifier = modifier,
            commentIndex = commentIndex,
            textState = textState,
            onTextChanged = onTextChanged,
            onTextFieldFocused = onTextFieldFocused,
            onAddComment = onAddComment
        )
    }
}
