/*
 * Provides a horizontal divider that fills the available width. Its thickness defaults to the
 * zf_core_1dp dimension and its color to the theme outline color.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.zoho.zsm.R

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    thickness: Dp = dimensionResource(R.dimen.zf_core_1dp),
    color: Color = MaterialTheme.colorScheme.outline
) {
    // fillMaxWidth is chained after the caller's modifier, so the divider fills whatever width the
    // earlier modifiers leave it.
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = thickness,
        color = color
    )
}
