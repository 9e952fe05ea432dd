/*
 * Draws a back-arrow icon button tinted with the theme's onPrimary color, 40dp in size with 8dp
 * padding and transparent backgrounds, and forwards taps to the caller's onBackClick through the
 * shared IconImage component.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

@Composable
fun BackButtonContent(onBackClick: () -> Unit) {
    val whiteColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
    val padding = PaddingValues(dimensionResource(R.dimen.zf_core_8dp))
    val modifier = Modifier.size(dimensionResource(R.dimen.zf_core_40dp))
    // Keyed on onBackClick, so the wrapper lambda stays the same instance across recompositions
    // and is rebuilt only when the caller passes a different callback.
    val onClick = remember(onBackClick) { { onBackClick() } }

    IconImage(
        leftIconImageId = R.drawable.ic_baseline_arrow_back_24,
        leftIconModifier = modifier,
        leftIconTint = null,
        leftIconImage = null,
        leftIconBackground = Color.Transparent,
        rightIconBackground = Color.Transparent,
        padding = padding,
        colorFilter = whiteColorFilter,
        onLeftIconClick = onClick
    )
}
