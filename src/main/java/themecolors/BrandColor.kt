package themecolors

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R

/** The app's brand colour (the theme's primary colour), for buttons and highlights. */
@Suppress("UnusedReceiverParameter")
@Composable
fun ColorScheme.brandColor(): Color = colorResource(R.color.primary_theme_color)
