/*
 * Captures the full configuration of a text input field in one object and, on each invoke inside a
 * composition, forwards every captured value to CardBindingInitializer.TextInputField. Nothing is
 * computed or changed here. Edits leave through onTextChanged, and focus is shared through a
 * MutableState that the owner also holds.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

class TextFieldWrapper(
    private val value: String,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val label: @Composable (() -> Unit),
    private val leadingIcon: @Composable ((() -> Unit?) -> Unit),
    private val placeholderText: String,
    private val textColor: Color,
    private val singleLine: Boolean,
    private val selectionColor: Color,
    private val keyboardOptions: KeyboardOptions,
    private val maxLines: Int,
    private val focusState: MutableState<Boolean>,
    private val textStyle: TextStyle,
    private val readOnly: Boolean,
    private val isError: Boolean,
    private val alignment: Alignment,
    private val shape: Shape,
    private val containerColor: Color?,
    private val borderColor: Color,
    private val elevation: Float,
    private val visible: Boolean,
    private val onClick: () -> Unit,
    private val expanded: Boolean,
    private val cornerRadius: Float,
    private val offset: Long,
    private val onTextChanged: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // All 26 arguments are positional, so their order must match TextInputField's parameter
        // list exactly. Swapping two arguments of the same type, such as elevation and
        // cornerRadius, would still compile.
        CardBindingInitializer.TextInputField(
            value,
            modifier,
            enabled,
            label,
            leadingIcon,
            placeholderText,
            textColor,
            singleLine,
            selectionColor,
            keyboardOptions,
            maxLines,
            focusState,
            textStyle,
            readOnly,
            isError,
            alignment,
            shape,
            containerColor,
            borderColor,
            elevation,
            visible,
            onClick,
            expanded,
            cornerRadius,
            offset,
            onTextChanged
        )
    }
}
