package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R

/** The border of the chosen row in a selection list: the app's primary colour. */
val ColorScheme.selectionBorderColor: Color
    @Composable get() = colorResource(R.color.bankbiz_primary_color)
