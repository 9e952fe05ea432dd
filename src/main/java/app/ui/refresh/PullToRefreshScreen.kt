/*
 * Wraps list content in a Material 3 pull-to-refresh box with a fixed-size white indicator and
 * black spinner at the top center. The caller owns the refreshing flag. A pull only calls
 * onRefreshClick, and the spinner stays until refreshing becomes false.
 */
package app.ui.refresh

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pullToRefreshContent(
    refreshing: Boolean,
    onRefreshClick: () -> Unit,
    listContent: @Composable () -> Unit
) {
    // The box and its indicator share this single remembered state, so the indicator follows this
    // box's drag distance.
    val pullToRefreshState = rememberPullToRefreshState()
    PullToRefreshBox(isRefreshing = refreshing,
        onRefresh = onRefreshClick,
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = refreshing,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(dimensionResource(id = com.zoho.zsm.R.dimen.zf_core_48dp)),
                containerColor = colorResource(id = com.zoho.zsm.R.color.zf_core_white),
                color = colorResource(id = com.zoho.zsm.R.color.zf_core_black)
            )
        }
    ) {
        listContent.invoke()
    }

}
