/*
 * Draws the footer shown when loading the next page of tasks fails: a full-width padded box
 * centring a tappable retry label in the primary theme colour.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.TextComposables
import app.user.TaskList

@Composable
internal fun TaskRetryItemContent(pagingItems: LazyPagingItems<TaskList>) {
    // Only the text carries the click handler, so taps on the box padding around it do nothing.
    Box(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(dimensionResource(com.zoho.zsm.R.dimen.zf_core_16dp)),
        contentAlignment = Alignment.Companion.Center
    ) {
        TextComposables.Text(
            text = stringResource(com.zoho.zsm.R.string.zb_retry),
            modifier = Modifier.Companion.clickable {
                // retry() asks the paging library to run the failed load again; once the append
                // state is no longer Error, the list stops adding this footer.
                pagingItems.retry()
            },
            fontSize = SpResources.dimenToSp(
                com.zoho.zsm.R.dimen.zf_core_text_14sp
            ),
            color = colorResource(com.zoho.zsm.R.color.primary_theme_color)
        )
    }
}
