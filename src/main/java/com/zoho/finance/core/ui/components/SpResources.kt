package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Helper that turns a dimension resource into a text size.
 */
object SpResources {
    @Composable
    @ReadOnlyComposable
    fun dimenToSp(@DimenRes dimenRes: Int): TextUnit =
        // The dp value is reused as the sp number, so 15dp becomes 15sp and font scaling applies
        // on top of it.
        dimensionResource(dimenRes).value.sp
}
