package theme

import androidx.compose.material3.Typography

/** The text styles of AppTheme, which keeps Material 3's defaults; for code outside a composition. */
val AppTypography = Typography()
