package com.zoho.invoice.compose.components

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
    override fun invoke(p1: Composer, p2: Int) {
        // TextComponent takes the flags first and the composer fifth, so argument order differs
        // from this class's field order; keep it matching TextComponent's signature.
        TextComponent(
            updateChangedFlags(changed or 1),
            defaults,
            color,
            letterSpacing,
            p1,
            modifier,
            text,
            singleLine
        )
    }

}
