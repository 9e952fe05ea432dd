/*
 * Draws an outline divider by passing LoadingIndicator.Divider the zf_core_1dp thickness and the
 * theme's outline color with its alpha set to 0.5.
 */
package com.zoho.invoice.compose.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

object DividerComponents {
    @Composable
    fun outlineDivider() {
            val dividerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
            LoadingIndicator.Divider(dimensionResource(R.dimen.zf_core_1dp), dividerColor)
    }
}
