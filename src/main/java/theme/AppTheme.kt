package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R
import components.BottomSheetState2
import components.LocalSheetState

/**
 * The app's Compose theme: Material 3 with the app's primary and accent colours, light or dark as
 * [darkTheme] says. It also holds the bottom sheet state the screens inside share (LocalSheetState).
 */
@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    val primary = colorResource(R.color.bankbiz_primary_color)
    val accent = colorResource(R.color.accent_color)
    val colorScheme = if (darkTheme) {
        darkColorScheme(primary = primary, secondary = accent, tertiary = accent)
    } else {
        lightColorScheme(primary = primary, secondary = accent, tertiary = accent)
    }
    val sheetState = remember { BottomSheetState2() }
    CompositionLocalProvider(LocalSheetState provides sheetState) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}

/**
 * The same theme under the name the screens that host Compose content use: ComposeTheme(dark) { }
 * and, for content that needs the theme's background, ComposeTheme.SurfaceComponent(dark) { }.
 */
object ComposeTheme {
    @Composable
    operator fun invoke(darkTheme: Boolean, content: @Composable () -> Unit) = AppTheme(darkTheme, content)

    @Composable
    fun SurfaceComponent(darkTheme: Boolean, content: @Composable () -> Unit) {
        AppTheme(darkTheme) {
            Surface(color = MaterialTheme.colorScheme.background, content = content)
        }
    }
}

/** The app's accent colour: the secondary colour AppTheme gives the scheme. */
fun ColorScheme.accentColor(): Color = secondary
