/*
 * Applies system bar colors to an Android Window. Both bars are first forced to the non-light
 * appearance, which draws their icons light. With no window, the insets controller is null and
 * both setters return before any color is set.
 */
package ui.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.appcompat.widget.e1_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class WindowBarsController(val window: Window?, view: View) : SystemBarStyle {

    /**
     * Created once at construction, and stays null when no window is given.
     */
    val insetsController: WindowInsetsControllerCompat? =
        if (window != null) WindowCompat.getInsetsController(window, view) else null

    override fun setStatusBarColor(
        color: Color,
        transformColorForLightContent: (Color) -> Color,
    ) {
        insetsController?.isAppearanceLightStatusBars = false
        val window = window ?: return
        // Colors are converted to packed ARGB ints for the Window color setters.
        window.statusBarColor = color.toArgb()
    }

    override fun setNavigationBarColor(
        color: Color,
        transformColorForLightContent: (Color) -> Color,
    ) {
        insetsController?.isAppearanceLightNavigationBars = false
        val window = window ?: return
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            e1_2.b(window)
        }
        window.navigationBarColor = color.toArgb()
    }
}
