package textsize

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit

/**
 * A text size kept as a dimension resource (e.g. R.dimen.zf_size_15sp), in sp for Compose text.
 */
@Composable
fun textSizeResource(@DimenRes id: Int): TextUnit = with(LocalDensity.current) { dimensionResource(id).toSp() }
