package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** The short message a screen shows over its content, until it times out or is dismissed. */
@Stable
class ToastState {
    var message by mutableStateOf<String?>(null)
        private set

    fun show(text: String) {
        message = text
    }

    fun dismiss() {
        message = null
    }
}

val LocalToastState = staticCompositionLocalOf { ToastState() }

/** Draws the message of [state] while there is one, and dismisses it after a few seconds. */
@Composable
fun ToastHost(modifier: Modifier = Modifier, state: ToastState) {
    val text = state.message ?: return
    LaunchedEffect(text) {
        delay(2500)
        state.dismiss()
    }
    Box(
        modifier = modifier
            .padding(24.dp)
            .background(Color(0xE6333333), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        Text(text = text, color = Color.White)
    }
}
