package dimens

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Reads dimension resources as text sizes for Compose text. */
object DimensionResolver {
    /** The resource's dp value is taken as the sp number (15dp gives 15sp), so font scaling applies on top. */
    @Composable
    @ReadOnlyComposable
    fun sp(@DimenRes id: Int): TextUnit = dimensionResource(id).value.sp
}
