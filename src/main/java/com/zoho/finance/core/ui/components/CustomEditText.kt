/*
 * Builds a Material-styled text field from BasicTextField wrapped in
 * TextFieldDefaults.DecorationBox, plus two small icon composables that draw through IconImpl. The
 * field's own state lives with the caller: it shows the resolved string and reports each edit
 * through onValueChange without storing it. Both the field and its decoration share one remembered
 * interaction source, so focus and press state reach the label, indicator and placeholder. Several
 * alternative parameter names for the same input are resolved with elvis chains before anything is
 * drawn.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.zoho.zsm.R

/** The colours of [CustomEditText]: Material's text-field colours; callers copy them with their own container and indicator colours. */
@Composable
fun customEditTextColors(): TextFieldColors = TextFieldDefaults.colors()

/**
 * A text field with an optional label, placeholder, icons and error line. Callers name the text, hint and trailing
 * icon in several ways; the first given is used. [containerColor] paints the area behind the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomEditText(
    modifier: Modifier = Modifier,
    value: String = "",
    text: String? = null,
    onValueChange: (String) -> Unit,
    placeholder: String? = null,
    placeholderValue: String? = null,
    hint: String? = null,
    label: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = maxLines == 1,
    isEnabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorText: String? = null,
    containerColor: Color = Color.Unspecified,
    colors: TextFieldColors = customEditTextColors(),
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    trailingIcons: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester? = null,
) {
    // Remembered so the same source survives recomposition; the field and DecorationBox both take
    // this instance, which is how the decoration learns the field is focused and switches to its
    // focused colours and label position.
    val interactionSource = remember { MutableInteractionSource() }
    // text wins whenever it is non-null, even when empty: text = "" with value = "abc" shows an
    // empty field.
    val fieldValue = text ?: value
    // Only the first non-null name is checked, and an empty winner becomes null, so no placeholder
    // is drawn: placeholder = "" with hint = "Name" shows no placeholder at all, because the chain
    // does not fall through to hint.
    val hintText = (placeholder ?: placeholderValue ?: hint)?.takeIf { it.isNotEmpty() }
    // The background is drawn under the whole field, and the focus requester is attached only when
    // one is given. The text colour is always colors.focusedTextColor, whatever the focus, enabled
    // or error state. maxLines is forced to 1 for a single-line field, and singleLine itself
    // defaults to true only when maxLines is 1. In the decoration, trailingIcon beats
    // trailingIcons, errorText is shown whenever it is non-null regardless of isError, and the
    // default padding depends on whether a label is present.
    BasicTextField(
        value = fieldValue,
        onValueChange = onValueChange,
        modifier = modifier
            .background(containerColor)
            .let { if (focusRequester != null) it.focusRequester(focusRequester) else it },
        enabled = isEnabled,
        readOnly = readOnly,
        textStyle = LocalTextStyle.current.copy(color = colors.focusedTextColor),
        cursorBrush = SolidColor(colors.cursorColor),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        interactionSource = interactionSource,
    ) { innerTextField ->
        TextFieldDefaults.DecorationBox(
            value = fieldValue,
            innerTextField = innerTextField,
            enabled = isEnabled,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            label = label?.let { { Text(it) } },
            placeholder = hintText?.let { { Text(it) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon ?: trailingIcons,
            supportingText = errorText?.let { { Text(it) } },
            colors = colors,
            contentPadding = contentPadding ?: if (label != null) TextFieldDefaults.contentPaddingWithLabel() else TextFieldDefaults.contentPaddingWithoutLabel(),
        )
    }
}

/** A drawable icon that runs [onClick] when tapped. */
@Composable
fun IconButton(modifier: Modifier = Modifier, icon: Int, onClick: () -> Unit) {
    // Draws the drawable with no content description, no clip and zero padding. IconImpl makes it
    // clickable, and a resource id of 0 draws nothing at all.
    IconImpl(
        resId = icon,
        modifier = modifier,
        contentDescription = null,
        colorFilter = null,
        contentScale = androidx.compose.ui.layout.ContentScale.Fit,
        shape = null,
        padding = androidx.compose.ui.unit.Dp(0f),
        onClick = onClick,
    )
}

/** The app bar's default navigation: the back icon in a round clickable box. */
@Composable
fun AppBarDefaultNavigation(onBackClick: () -> Unit) {
    // Order matters: the 5dp horizontal padding sits outside the 40dp size, so it is not tappable.
    // The clip comes before clickable so the ripple stays inside the circle.
    Box(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.zf_size_5dp))
            .size(dimensionResource(R.dimen.zf_size_40dp))
            .clip(CircleShape)
            .clickable(onClick = onBackClick),
        contentAlignment = Alignment.Center
    ) {
        // onClick is null because the surrounding Box handles the tap. The content description
        // gives the icon an accessible back label.
        IconImpl(
            resId = R.drawable.ic_zf_core_back,
            modifier = Modifier,
            contentDescription = stringResource(R.string.zf_core_back),
            colorFilter = null,
            contentScale = androidx.compose.ui.layout.ContentScale.Fit,
            shape = null,
            padding = androidx.compose.ui.unit.Dp(0f),
            onClick = null,
        )
    }
}
