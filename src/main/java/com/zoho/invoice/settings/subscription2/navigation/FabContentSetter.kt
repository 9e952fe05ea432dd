/*
 * Acts as a function that writes the row content it receives into the wrapped FAB state, replacing
 * the previous content.
 */
package com.zoho.invoice.settings.subscription2.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class FabContentSetter(
    val fabContent: MutableState<@Composable RowScope.() -> Unit>,
) : (@Composable RowScope.() -> Unit) -> Unit {
    override fun invoke(content: @Composable RowScope.() -> Unit) {
        fabContent.value = content
    }
}
