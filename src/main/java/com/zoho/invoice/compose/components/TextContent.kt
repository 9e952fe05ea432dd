package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

// Restart block: calls the composable again with the captured arguments.
class TextContent(
    val changed: Int,
    val defaults: Int,
    val color: Color,
    val letterSpacing: TextUnit,
    val modifier: Modifier,
    val text: String,
    val singleLine: Boolean
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // The composable call is handed the composer through its (Composer, Int) form; a single line
        // text is kept to one line.
        val content: @Composable () -> Unit = {
            TextComponent(
                text = text,
                modifier = modifier,
                color = color,
                letterSpacing = letterSpacing,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE
            )
        }
        (content as (Composer, Int) -> Unit).invoke(p1, updateChangedFlags(changed or 1))
    }

}
