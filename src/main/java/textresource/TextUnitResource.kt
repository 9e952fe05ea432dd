package textresource

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit

/** Reads a dimension resource as a text size (sp), for font sizes and line heights. */
@Composable
fun textUnitResource(@DimenRes id: Int): TextUnit = with(LocalDensity.current) { dimensionResource(id).toSp() }
