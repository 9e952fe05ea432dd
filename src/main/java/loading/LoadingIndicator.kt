/*
 * Wraps the Material 3 circular spinner so screens can place and tint it through the parameters.
 */
package loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Indeterminate circular progress shown while content loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color = ProgressIndicatorDefaults.circularColor) {
    // No progress value is passed, so the spinner keeps turning until it leaves composition.
    CircularProgressIndicator(modifier = modifier, color = color)
}
