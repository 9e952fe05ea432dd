/*
 * Supplies one shared composable lambda that draws a small red close icon, tinted with the chip
 * close color and described by a localized remove label.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.zsm.R

object RemoveIconComposables {
    /**
     * Every caller shares this single lambda, but its resources are resolved at each call site
     * when it composes.
     */
    val removeIconLambda: @Composable () -> Unit = {
        IconImage(
            R.drawable.ic_zf_red_close_icon,
            Modifier.size(dimensionResource(R.dimen.zf_core_12dp)),
            colorFilter = ColorFilter.tint(colorResource(R.color.zf_core_multiselect_chip_close_icon)),
            contentDescription = stringResource(R.string.zf_core_remove)
        )
    }
}
