package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** Body text in the secondary colour of the app's composables (AppText with no line limit). */
@Composable
fun SimpleAppText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color(0xFF6B6B6B),
) {
    AppText(text, modifier = modifier, textAlign = textAlign, color = color, fontSize = fontSize)
}
