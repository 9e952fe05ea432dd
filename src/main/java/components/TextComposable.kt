/*
 * Captures the text, layout, colour, font and line-limit arguments for one label. Invoking it
 * inside composition passes them unchanged to AppText.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Re-invokes [AppText] with the captured arguments.
 */
class TextComposable(
    val text: String,
    val modifier: Modifier,
    val textAlign: TextAlign?,
    val color: Color,
    val fontSize: TextUnit,
    val fontWeight: FontWeight?,
    val letterSpacing: TextUnit,
    val maxLines: Int
) {

    @Composable
    operator fun invoke() {
        // Each field maps one-to-one to a named AppText parameter, and maxLines caps how many
        // lines AppText renders.
        AppText(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            maxLines = maxLines
        )
    }
}
