/*
 * Builds the comment input box: a bordered column holding a text field and, below it, the
 * formatting toolbar. It owns no text state. The value, change handler, formatting handlers and
 * send action all come from the caller, so the field shows whatever the caller's state holds.
 * Focus changes go to onTextFieldFocused, and the send icon runs addComments with the portal flag
 * off.
 */
package com.finance.commentsandhistory.richtext

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.yo_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.zoho.zlfinancecms.R

@Composable
internal fun CommentTextFieldComposable(
    modifier: Modifier,
    textState: TextFieldValue,
    enabled: Boolean,
    readOnly: Boolean,
    singleLine: Boolean,
    onTextChanged: yo_2,
    onBoldClick: FormatToggleHandler,
    onItalicClick: ToggleOrDismissHandler,
    onUnderLineClick: ToggleOrOpenStateSheet,
    showSuggestions: Boolean,
    showDialog: Boolean,
    onTextFieldFocused: AnimateToFirstIndexOnToggle,
    addComments: AddCommentAction,
    updateDisplayInPortal: MultiActionCallback
) {
    // Remembered so that the same source, and with it the collected focus state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // The border is primary while this source reports focus and onSurface otherwise, and it is
    // recomputed each time that state changes.
    val dividerColor = if (interactionSource.collectIsFocusedAsState().value)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.onSurface
    // The order matters: clip and border use the full bounds, and the padding that follows then
    // insets the contents inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { onTextFieldFocused(it.isFocused) }
            .clip(MaterialTheme.shapes.extraSmall)
            .border(
                width = 1.dp,
                color = dividerColor,
                shape = MaterialTheme.shapes.extraSmall
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every keystroke goes to onTextChanged, and the field only changes when the caller passes
        // a new textState back.
        CompatTextField(
            value = textState,
            onValueChange = onTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            enabled = enabled,
            readOnly = readOnly,
            singleLine = singleLine,
            placeholder = stringResource(id = R.string.add_a_comment).toString(),
            trailingIcon = {
                Icon(
                    modifier = Modifier.clickable { addComments.invoke(false) },
                    imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = ""
                )
            },
            textStyle = MaterialTheme.typography.bodySmall.copy(color = colorResource(id = R.color.gray))
        )
        // Gets the same enabled, read-only and single-line flags as the field, plus the formatting
        // and suggestion handlers.
        ToolbarComposable(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .height(40.dp),
            enabled = enabled,
            readOnly = readOnly,
            singleLine = singleLine,
            onBoldClick = onBoldClick,
            onItalicClick = onItalicClick,
            onUnderLineClick = onUnderLineClick,
            updateDisplayInPortal = updateDisplayInPortal,
            showSuggestions = showSuggestions,
            showDialog = showDialog
        )
    }
}
