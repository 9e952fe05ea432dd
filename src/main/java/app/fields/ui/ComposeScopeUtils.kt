package app.fields.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.dimensionResource

/** Modifier helpers of the screens' composables. */
object ComposeScopeUtils {
    /** [modifier] clipped to rounded corners of the radius [radiusRes] (a dimension resource). */
    @Composable
    fun roundedCorners(radiusRes: Int, modifier: Modifier): Modifier =
        modifier.clip(RoundedCornerShape(dimensionResource(radiusRes)))
}
