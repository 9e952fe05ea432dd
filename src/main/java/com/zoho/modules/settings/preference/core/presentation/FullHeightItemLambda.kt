/*
 * Renders EmptyCustomFieldMessage as a lazy-list item whose height is 77% of the list's maximum
 * height, so 1000 px gives 770 px.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class FullHeightItemLambda(
    private val modifier: Modifier
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        EmptyCustomFieldMessage(
            modifier = modifier.fillParentMaxHeight(0.77f)
        )
    }
}
