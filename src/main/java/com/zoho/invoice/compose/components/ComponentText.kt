/*
 * Resolves the several overlapping label, size and colour parameters that callers use into one
 * call of ComponentTextImpl, always in normal weight. Each group keeps the first specified value
 * in a fixed order, so callers that name the same setting differently get the same text.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse

/** Text in the app's body style; a size, colour or alignment the caller gives wins (see [TextComponents]). */
@Composable
fun ComponentText(
    text: String? = null,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textFontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = TextStyle.Default,
    size: TextUnit = TextUnit.Unspecified,
    fontColor: Color = Color.Unspecified,
    textSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    label: String? = null,
) {
    // Size order is fontSize, textSize, size, textFontSize, then 14 sp; for example, textSize 12
    // sp with size 16 sp gives 12 sp. Colour order is color, textColor, fontColor, else
    // unspecified so the style decides. A null text falls back to label, then to an empty string.
    ComponentTextImpl(
        text = (text ?: label).orEmpty(),
        modifier = modifier,
        color = color.takeOrElse { textColor.takeOrElse { fontColor.takeOrElse { Color.Unspecified } } },
        fontSize = fontSize.takeOrElse { textSize.takeOrElse { size.takeOrElse { textFontSize.takeOrElse { 14.sp } } } },
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        maxLines = maxLines,
        style = style,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
    )
}
