package com.zoho.invoice.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * A line of text as TextContent and TextLambda replay it: [color], when given, wins over [textColor]; a null
 * [fontSize] keeps the theme's size; [alpha] fades the whole text.
 */
@Composable
fun TextComponent(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    color: Color? = null,
    alpha: Float = 1f,
    softWrap: Boolean = true,
) {
    Text(
        text = text,
        modifier = modifier.alpha(alpha),
        color = color ?: textColor,
        fontSize = fontSize ?: TextUnit.Unspecified,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}

/** The plain text of a details row (BasicTextLambda, DetailRowsContent): a null [fontSize] or [fontWeight] keeps the theme's. */
@Composable
fun BasicTextComponent(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    textColor: Color = Color.Unspecified,
    fontSize: TextUnit? = null,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
) {
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize ?: TextUnit.Unspecified,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = lineHeight,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}
