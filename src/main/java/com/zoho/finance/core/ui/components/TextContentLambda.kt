/*
 * Stores every argument of one TextComposables.StyledText call and repeats that call, with the
 * composer it is given, whenever it is invoked as a (Composer, Int) -> Unit.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Restart lambda that calls [TextComposables.StyledText] again with the captured arguments.
 */
class TextContentLambda(
    val text: String,
    val modifier: Modifier,
    val textAlign: TextAlign?,
    val textColor: Color,
    val fontSize: TextUnit?,
    val fontWeight: FontWeight?,
    val letterSpacing: TextUnit,
    val lineHeight: TextUnit,
    val textStyle: TextStyle,
    val onTextLayout: (TextLayoutResult?) -> Unit,
    val maxLines: Int,
    val changed: Int,
    val changed1: Int,
    val defaultsFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Only the first changed mask gets bit 0 set, so 2 goes in as 3. changed1 goes through
     * updateChangedFlags as captured, defaultsFlags passes unchanged, and the Int argument is not
     * read.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        TextComposables.StyledText(
            text, modifier, textAlign, textColor, fontSize, fontWeight, letterSpacing, lineHeight,
            textStyle, onTextLayout, maxLines, composer, updateChangedFlags(changed or 1),
            updateChangedFlags(changed1), defaultsFlags
        )
    }
}
