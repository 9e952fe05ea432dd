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

/**
 * A plain text of the app's text styles (14sp, normal weight unless given). Callers name its colour
 * either textColor or color; textColor wins when both are given.
 */
@Composable
fun TextComponents(
    text: String?,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    ComponentTextImpl(
        text = text.orEmpty(),
        modifier = modifier,
        color = textColor.takeOrElse { color },
        fontSize = fontSize.takeOrElse { 14.sp },
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        style = TextStyle.Default,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
    )
}
