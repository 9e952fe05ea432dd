package com.zoho.finance.module.task.taskcomponents.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R
import models.AutoCompleteItem

/**
 * The results of an autocomplete search; a tap hands the item to [onSelected]. Reaching the last row asks
 * for the next page while [hasMore]; the first load shows a progress indicator instead of the list.
 */
@Composable
fun AutoCompleteList(
    modifier: Modifier = Modifier,
    items: List<AutoCompleteItem>,
    onSelected: (AutoCompleteItem) -> Unit,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
    isFirstLoading: Boolean,
) {
    if (isFirstLoading) {
        Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.padding(dimensionResource(R.dimen.zf_core_20dp)))
        }
        return
    }
    LazyColumn(modifier = modifier) {
        itemsIndexed(items) { index, item ->
            Text(
                text = item.name.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelected(item) }
                    .padding(dimensionResource(R.dimen.zf_core_16dp)),
            )
            if (index == items.lastIndex && hasMore) {
                LaunchedEffect(items.size) { onLoadMore() }
            }
        }
    }
}
