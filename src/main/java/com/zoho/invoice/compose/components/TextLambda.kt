/*
 * Renders one TextComponent from text, layout, color and alpha settings captured at construction,
 * whenever the object is invoked as a (Composer, Int) function. Unlike BasicTextLambda it carries
 * an optional color and an alpha, has no font weight, and forwards every value unchanged.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

class TextLambda(
    private val text: String,
    private val modifier: Modifier,
    private val textAlign: TextAlign?,
    private val textColor: Color,
    private val fontSize: TextUnit?,
    private val letterSpacing: TextUnit,
    private val lineHeight: TextUnit,
    private val maxLines: Int,
    private val color: Color?,
    private val alpha: Float,
    private val softWrap: Boolean,
    private val flagsBase: Int,
    private val flagsExtra: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is ignored; the inner call always receives flagsBase with its lowest
     * bit set, passed through updateChangedFlags, so every invocation uses the same flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = {
            TextComponent(
                text = text,
                modifier = modifier,
                textAlign = textAlign,
                textColor = textColor,
                fontSize = fontSize,
                letterSpacing = letterSpacing,
                lineHeight = lineHeight,
                maxLines = maxLines,
                color = color,
                alpha = alpha,
                softWrap = softWrap
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(flagsBase or 1))
    }
}
