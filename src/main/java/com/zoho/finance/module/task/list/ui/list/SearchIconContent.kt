/*
 * Draws a 35dp search icon button tinted with the theme's onPrimary color, with 4dp padding, and
 * passes taps straight to onSearchClick.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

@Composable
fun SearchIconContent(onSearchClick: () -> Unit) {
    val whiteColorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
    val padding = PaddingValues(dimensionResource(R.dimen.zf_core_4dp))
    // Only the right icon background takes this resource color; the left background stays
    // transparent.
    val iconBgColor = colorResource(R.color.zb_task_upload_files_bg)

    IconImage(
        leftIconImageId = R.drawable.ic_zf_core_search,
        leftIconModifier = Modifier.size(dimensionResource(R.dimen.zf_core_35dp)),
        leftIconTint = null,
        leftIconImage = null,
        leftIconBackground = Color.Transparent,
        rightIconBackground = iconBgColor,
        padding = padding,
        colorFilter = whiteColorFilter,
        onLeftIconClick = onSearchClick
    )
}
