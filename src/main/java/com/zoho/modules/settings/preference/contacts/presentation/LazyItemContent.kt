/*
 * Fills a lazy list item with an empty spacer sized to 90% of the list's height, so the items
 * after it start below most of the visible area.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.invoice.compose.components.VerticalSpacer

@Composable
fun LazyItemScope.LazyItemContent() {
    VerticalSpacer(
        modifier = Modifier
            .fillParentMaxHeight(fraction = 0.9f)
            .fillMaxSize()
    )
}
