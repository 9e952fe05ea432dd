package placeholder

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** Puts address placeholders into a text field's value. */
object PlaceholderTextUtils {
    /**
     * [placeholder] in place of the selected text of [value] (at its cursor when nothing is
     * selected), with the cursor after the inserted placeholder.
     */
    fun insertPlaceholder(placeholder: String, value: TextFieldValue): TextFieldValue {
        val start = minOf(value.selection.start, value.selection.end).coerceIn(0, value.text.length)
        val end = maxOf(value.selection.start, value.selection.end).coerceIn(0, value.text.length)
        val text = value.text.substring(0, start) + placeholder + value.text.substring(end)
        return TextFieldValue(text = text, selection = TextRange(start + placeholder.length))
    }
}
