package com.zoho.invoice.compose.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Vertical gap between two items of a column: [value] high (callers also name it height, padding or
 * spacingHeight), 10dp when no height is given. A [modifier] that sets its own height decides alone.
 */
@Composable
fun VerticalSpacer(
    value: Dp = Dp.Unspecified,
    modifier: Modifier = Modifier,
    height: Dp = Dp.Unspecified,
    padding: Dp = Dp.Unspecified,
    spacingHeight: Dp = Dp.Unspecified,
) {
    val gap = listOf(value, height, padding, spacingHeight).firstOrNull { it != Dp.Unspecified }
    if (gap == null && modifier != Modifier) {
        Spacer(modifier = modifier)
    } else {
        Spacer(modifier = modifier.height(gap ?: 10.dp))
    }
}

/** Vertical gap of the dimension resource [id]; callers pass 0 as the second argument. */
@Composable
fun VerticalSpacer(@DimenRes id: Int, @Suppress("UNUSED_PARAMETER") flags: Int = 0) {
    Spacer(modifier = Modifier.height(dimensionResource(id)))
}
