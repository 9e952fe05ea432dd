/*
 * Stores tab-row settings and draws TabRowComponents.TabsRow with them on each invoke; onTabClick
 * receives the index of the tab that was clicked.
 */
package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TabsLambda(
    private val modifier: Modifier,
    private val selectedIndex: Int,
    private val tabs: List<String>,
    private val scrollable: Boolean,
    private val edgePadding: Float,
    private val onTabClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must follow TabsRow's parameters.
        TabRowComponents.TabsRow(
            selectedIndex,
            tabs,
            scrollable,
            edgePadding,
            onTabClick
        )
    }
}
