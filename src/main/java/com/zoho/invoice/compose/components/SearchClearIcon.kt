/*
 * Renders a close icon beside a search field only while the query has non-blank text; tapping it
 * clears the query and focus through ClearSearchAction.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R

class SearchClearIcon(
    val query: String,
    val onSearchTextChange: (String) -> Unit,
    val focusManager: FocusManager
) {

    @Composable
    fun invoke(rowScope: RowScope) {

        // A query made only of spaces counts as blank, so no icon is shown for it.
        if (query.isNotBlank()) {

            IconComponents.icon(
                iconRes = R.drawable.ic_close,
                modifier = Modifier.clickable(onClick = ClearSearchAction(onSearchTextChange, focusManager)),
                colorFilter = ColorFilter.tint(colorResource(R.color.zf_core_icon_black))
            )
        }
    }
}
