package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.TextUnit

/** The size of the app's body text, for text that sets no size of its own. */
@Composable
@ReadOnlyComposable
fun MaterialTheme.defaultFontSize(): TextUnit = typography.bodyMedium.fontSize
