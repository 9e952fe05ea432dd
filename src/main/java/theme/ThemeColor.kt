package theme

import androidx.compose.ui.graphics.Color

/** A template's theme colour, as the template settings send it: a hex code such as "#408dfb". */
data class ThemeColor(val code: String) {
    val color: Color get() = Color(android.graphics.Color.parseColor(code))
}
