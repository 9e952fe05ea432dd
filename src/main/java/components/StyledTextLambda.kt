package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * Re-invokes [StyledText] with the captured arguments.
 *
 * @param text The [String] value to be displayed.
 * @param modifier The [Modifier] applied to the text.
 * @param textAlign The [TextAlign] used to display the text.
 * @param color Text color.
 * @param fontSize Font size.
 * @param textDecoration Text decoration.
 * @param onTextLayout Callback for the text layout.
 * @param overflow Text overflow.
 * @param style Text style.
 */
class StyledTextLambda(
    val text: String,
    val modifier: Modifier?,
    val textAlign: TextAlign?,
    val color: Color,
    val fontSize: TextUnit?,
    val fontWeight: Long,
    val letterSpacing: Long,
    val textDecoration: TextDecoration?,
    val onTextLayout: ((TextLayoutResult) -> Unit)?,
    val overflow: Int,
    val style: TextStyle?,
    val minLines: Int,
    ) {

    /**
     * Every field is fixed at construction, so calling this again draws the same text until a new
     * instance is built.
     */
    @Composable
    operator fun invoke() {
        // A null modifier, textAlign, fontSize, textDecoration, onTextLayout or style is handed to
        // StyledText as null, and StyledText decides what each null means. overflow and minLines
        // are passed as plain Int values.
        StyledText(text = text, modifier = modifier, textAlign = textAlign, color = color, fontSize = fontSize,
            fontWeight = fontWeight, letterSpacing = letterSpacing, textDecoration =textDecoration, onTextLayout = onTextLayout,
            overflow = overflow, style = style, minLines = minLines)
    }
}
