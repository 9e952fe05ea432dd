package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R

/** The colour of a screen's main action button (save and the like): the app's primary colour. */
@Composable
fun ColorScheme.primaryActionColor(): Color = colorResource(R.color.bankbiz_primary_color)

/** The colour of a text action (such as a sheet's "Clear all"): the scheme's primary colour. */
object ColorSchemeMapper {
    fun map(colorScheme: ColorScheme): Color = colorScheme.primary
}
