/*
 * Shows body text through ComponentTextImpl after resolving alternative parameter names into one
 * set of values. The CustomText object gives callers two narrower entry points, and both forward
 * to the top-level function with the remaining parameters at their defaults.
 */
package com.zoho.finance.core.ui.components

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
import com.zoho.invoice.compose.components.ComponentTextImpl

/** Text in the app's body style; a size, colour or alignment the caller gives wins. */
@Composable
fun CustomText(
    text: String? = null,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = TextStyle.Default,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textColor: Color = Color.Unspecified,
    label: String? = null,
    textStyle: TextStyle = TextStyle.Default,
    maxLines: Int = Int.MAX_VALUE,
) {
    // If both text and label are null, the text is "". color is used unless it is Unspecified, in
    // which case textColor is tried, so color = Red with textColor = Blue gives Red. An
    // unspecified size becomes 14.sp. The weight is always Normal. In textStyle.merge(style), any
    // value set in style overrides the same value in textStyle.
    ComponentTextImpl(
        text = (text ?: label).orEmpty(),
        modifier = modifier,
        color = color.takeOrElse { textColor.takeOrElse { Color.Unspecified } },
        fontSize = fontSize.takeOrElse { 14.sp },
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        maxLines = maxLines,
        style = textStyle.merge(style),
        letterSpacing = TextUnit.Unspecified,
        lineHeight = lineHeight,
    )
}

/** The same text for callers that reach it as CustomText.text (a label) or CustomText.styledText (body text). */
object CustomText {
    /**
     * Forwards only colour, size and modifier; alignment, maxLines and both styles keep their
     * defaults.
     */
    @Composable
    fun text(text: String, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, modifier: Modifier = Modifier) =
        CustomText(text = text, modifier = modifier, color = color, fontSize = fontSize)

    /**
     * Adds alignment and maxLines to what text passes; no style is forwarded, so both style
     * parameters stay TextStyle.Default.
     */
    @Composable
    fun styledText(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
    ) = CustomText(text = text, modifier = modifier, color = color, textAlign = textAlign, fontSize = fontSize, maxLines = maxLines)
}
