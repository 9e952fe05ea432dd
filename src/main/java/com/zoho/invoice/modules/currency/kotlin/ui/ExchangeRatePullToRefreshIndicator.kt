/*
 * Draws the pull-to-refresh indicator of the exchange rate list, fixed at the top centre of its
 * enclosing Box.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

/**
 * The opt-in is needed because the Material 3 pull-to-refresh API is experimental. The BoxScope
 * receiver is what makes align available.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.ExchangeRatePullToRefreshIndicator(
    pullToRefreshState: PullToRefreshState,
    isRefreshing: State<Boolean>
) {
    // The pull distance comes from pullToRefreshState, while the spinning state comes from the
    // caller's isRefreshing.
    androidx.compose.material3.pulltorefresh.PullToRefreshDefaults.Indicator(
        state = pullToRefreshState,
        isRefreshing = isRefreshing.value,
        modifier = androidx.compose.ui.Modifier
            .align(androidx.compose.ui.Alignment.TopCenter)
            .size(dimensionResource(R.dimen.dp_48)),
        containerColor = colorResource(R.color.zb_org_creation_info_bg),
        color = colorResource(R.color.zb_black)
    )
}
