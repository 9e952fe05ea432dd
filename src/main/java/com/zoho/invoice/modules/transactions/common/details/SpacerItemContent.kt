/*
 * Lazy list item that adds a fixed vertical gap of zf_size_40dp; as a LazyItemScope extension, it
 * can only be called inside a lazy list item.
 */
package com.zoho.invoice.modules.transactions.common.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R

object SpacerItemContent{
    @Composable
    fun LazyItemScope.Content() {
        VerticalSpacer(
            spacingHeight = dimensionResource(R.dimen.zf_size_40dp)
        )
    }
}
