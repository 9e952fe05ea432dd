package textsizes

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The app's text sizes by their role. */
class SizeTextTypography(
    val smallText: TextUnit = 12.sp,
    val mediumText: TextUnit = 14.sp,
    val largeText: TextUnit = 16.sp,
)

private val appTextSizes = SizeTextTypography()

/** The app's text sizes, read off the theme (MaterialTheme.sizeTextTypography). */
val MaterialTheme.sizeTextTypography: SizeTextTypography
    get() = appTextSizes
