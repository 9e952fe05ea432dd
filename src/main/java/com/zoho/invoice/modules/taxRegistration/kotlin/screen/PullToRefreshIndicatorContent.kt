/*
 * Draws the Material 3 pull-to-refresh indicator at the top centre of a Box, sized and coloured
 * from app resources. The caller supplies the pull state and the refreshing flag. isRefreshing is
 * read inside invoke, so the indicator recomposes whenever that State changes.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

@OptIn(ExperimentalMaterial3Api::class)
class PullToRefreshIndicatorContent(
    private val pullToRefreshState: PullToRefreshState,
    private val isRefreshing: State<Boolean>,
) {
    /**
     * As a BoxScope extension it must be called inside a Box, which is what makes align available.
     */
    @Composable
    fun BoxScope.invoke() {
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = isRefreshing.value,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(dimensionResource(R.dimen.zf_core_48dp)),
            containerColor = colorResource(R.color.zf_core_white),
            color = colorResource(R.color.zf_core_black)
        )
    }
}
