/*
 * Draws a remove icon whose size, tint and accessibility text all come from resources. Because it
 * is an object, there is a single instance that any caller can invoke.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

object RemoveIconContent {
    @Composable
    operator fun invoke() {
        // The tint replaces the drawable's own colours with the chip close-icon colour, and
        // accessibility services read the remove string.
        IconImage(
            id = R.drawable.ic_zf_red_close_icon,
            modifier = Modifier.size(dimensionResource(id = R.dimen.zf_core_12dp)),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.zf_core_multiselect_chip_close_icon)),
            contentDescription = stringResource(R.string.zf_core_remove)
        )
    }
}
