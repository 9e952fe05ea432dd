/*
 * Stores any row content it is invoked with into the bottom-bar state it wraps, so composables
 * reading that state recompose with it.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class BottomBarContentSetter(
    val bottomBarContent: MutableState<@Composable RowScope.() -> Unit>,
) : (@Composable RowScope.() -> Unit) -> Unit {
    override fun invoke(content: @Composable RowScope.() -> Unit) {
        bottomBarContent.value = content
    }
}
