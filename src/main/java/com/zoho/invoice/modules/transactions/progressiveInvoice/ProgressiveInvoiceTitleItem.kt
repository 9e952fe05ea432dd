/*
 * Draws the progressive invoice title as the first item of the lazy list. Its text, its padding
 * and its text size all come from app resources.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R
import dimens.DimensionResolver

object ProgressiveInvoiceTitleItem {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Start and end padding share one dimension resource, while top and bottom use their own.
        // Changing this spacing means editing those resource values, not this call.
        TextComponents.TitleText(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.zb_dimen_10dp),
                top = dimensionResource(id = R.dimen.dimen_20dp),
                end = dimensionResource(id = R.dimen.zb_dimen_10dp),
                bottom = dimensionResource(id = R.dimen.dimens_7dp)
            ),
            text = stringResource(id = R.string.zb_progressive_inv_title),
            textSize = DimensionResolver.sp(R.dimen.zf_size_17sp)
        )
    }

}
