/*
 * Renders one BasicTextComponent from text and styling values captured at construction, whenever
 * the object is invoked as a (Composer, Int) function. All text, layout and font settings are
 * stored in the constructor and forwarded unchanged on each invocation, so a caller can hold the
 * object and run it inside composition later.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Each field is read only inside invoke, and flagsBase supplies the change flags sent to the inner
 * call.
 */
internal class BasicTextLambda(
    private val text: String,
    private val modifier: Modifier,
    private val textAlign: TextAlign?,
    private val textColor: Color,
    private val fontSize: TextUnit?,
    private val fontWeight: FontWeight?,
    private val letterSpacing: TextUnit,
    private val lineHeight: TextUnit,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val flagsBase: Int,
    private val flagsExtra: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not consulted; the inner call gets flagsBase with its lowest
     * bit set, passed through updateChangedFlags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = {
            BasicTextComponent(
                text = text,
                modifier = modifier,
                textAlign = textAlign,
                textColor = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                letterSpacing = letterSpacing,
                lineHeight = lineHeight,
                maxLines = maxLines,
                softWrap = softWrap
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(flagsBase or 1))
    }
}
