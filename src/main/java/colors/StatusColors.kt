package colors

import androidx.compose.ui.graphics.Color

/** The colour of a task's status ("open", "ongoing", "completed"); other values are grey. */
fun String?.color(): Color = when (this) {
    "ongoing" -> Color(0xFF1B6DED)
    "completed" -> Color(0xFF01884B)
    "open" -> Color(0xFFD09100)
    else -> Color(0xFF9E9E9E)
}
