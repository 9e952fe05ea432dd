package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** Text with styled spans (parsed HTML and the like). */
@Composable
fun AnnotatedTextComponent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    Text(text = text, modifier = modifier, lineHeight = lineHeight)
}

/** A horizontal line across the width; a zero thickness draws a hairline. */
@Composable
fun SeparatorLine(modifier: Modifier?, thickness: Dp, color: Color) {
    HorizontalDivider(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        thickness = if (thickness == 0.dp) 1.dp else thickness,
        color = color
    )
}

/** The "more options" button of a row; a selected button is drawn on a tinted background. */
@Composable
fun MoreOptionsButton(modifier: Modifier, isSelected: Boolean, shape: Shape, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (isSelected) MaterialTheme.colorScheme.surfaceVariant else Color.Transparent, shape)
    ) {
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.MoreVert, contentDescription = null)
        }
    }
}

/** Text that may be underlined in its own colour; the underline is drawn when [showUnderline] is set. */
@Composable
fun UnderlinedText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    underlineColor: Color = textColor,
    underlineOffset: Float = 0f,
    showUnderline: Boolean = true
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        color = textColor,
        fontSize = fontSize,
        fontStyle = fontStyle,
        textDecoration = if (showUnderline && underlineColor == textColor) TextDecoration.Underline else null,
        style = if (showUnderline && underlineColor != textColor) {
            MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline, color = underlineColor)
        } else {
            MaterialTheme.typography.bodyMedium
        }
    )
}

/** The small uppercase-styled label over a value in a form card. */
@Composable
fun ComponentTextInput(modifier: Modifier = Modifier, labelText: String) {
    Text(
        text = labelText,
        modifier = modifier,
        style = MaterialTheme.typography.labelMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
