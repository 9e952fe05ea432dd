/*
 * Wraps a modifier so it paints the given colors behind its content, using a SheetBackgroundDrawer
 * built from the current screen height.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

@Composable
fun Modifier.withBackgroundColors(backGroundColors: ImmutableList<Color>): Modifier = composed {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    // Keyed on colors and screen height, so the drawer is rebuilt only when either changes, such
    // as when a configuration change alters screenHeightDp.
    val sheetBackgroundDrawer = remember(backGroundColors, screenHeightDp) {
        SheetBackgroundDrawer(background = backGroundColors, screenHeight = screenHeightDp)
    }
    this then Modifier.drawBehind(sheetBackgroundDrawer)
}
