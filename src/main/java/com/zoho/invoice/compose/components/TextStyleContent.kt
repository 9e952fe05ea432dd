package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

// Restart block: calls the composable again with the captured arguments.
class TextStyleContent(val text: String, val color: Color, val modifier: Modifier, val fontSize: TextUnit?, val style: TextStyle, val changed: Int, val defaults: Int) : Function2<Composer, Int, Unit> {
    /**
     * The second parameter is unused. Setting bit 0 of changed makes StyledText recompose rather
     * than skip, while defaults keeps which optional arguments fall back to defaults.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, p2: Int) {
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = {
            TextComponents.StyledText(
                text = text,
                color = color,
                modifier = modifier,
                fontSize = fontSize ?: TextUnit.Unspecified,
                style = style,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
    }

}
