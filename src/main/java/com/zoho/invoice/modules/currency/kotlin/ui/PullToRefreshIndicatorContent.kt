/*
 * Draws the Material 3 pull-to-refresh indicator at the top centre of a Box, driven by a shared
 * pull state and a refreshing flag.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

class PullToRefreshIndicatorContent(
    private val pullToRefreshState: PullToRefreshState,
    private val isRefreshing: State<Boolean>
) {
    /**
     * Declared as a BoxScope extension so that align can place the indicator inside the enclosing
     * Box.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // isRefreshing is read during composition, so a change to that state recomposes the
        // indicator; size and colours come from app resources.
        PullToRefreshDefaults.Indicator(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(dimensionResource(R.dimen.dp_48)),
            state = pullToRefreshState,
            isRefreshing = isRefreshing.value,
            containerColor = colorResource(R.color.zb_org_creation_info_bg),
            color = colorResource(R.color.zb_black)
        )
    }
}
