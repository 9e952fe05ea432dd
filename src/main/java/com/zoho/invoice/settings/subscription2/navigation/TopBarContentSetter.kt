/*
 * Invoking it replaces the top-bar content in the wrapped mutable state with the given row
 * composable, recomposing anything that reads it.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class TopBarContentSetter(
    val topBarContent: MutableState<@Composable RowScope.() -> Unit>,
) : (@Composable RowScope.() -> Unit) -> Unit {
    override fun invoke(content: @Composable RowScope.() -> Unit) {
        topBarContent.value = content
    }
}
