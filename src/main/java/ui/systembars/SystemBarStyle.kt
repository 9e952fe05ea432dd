/*
 * Sets the status and navigation bar colors, each with a color transform for light content.
 */
package ui.systembars

import androidx.compose.ui.graphics.Color

interface SystemBarStyle {
    fun setStatusBarColor(color: Color, transformColorForLightContent: (Color) -> Color)
    fun setNavigationBarColor(color: Color, transformColorForLightContent: (Color) -> Color)
}
