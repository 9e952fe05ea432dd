/*
 * Wraps a ModalSheet call as a plain (Composer, Int) function so it can be passed where a
 * composable lambda is expected. Every ModalSheet argument is captured at construction, and invoke
 * forwards the caller's composer and flags to the stored composable.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal class BottomSheetContentLambda(
    private val title: String,
    private val expanded: Boolean,
    private val onDismiss: () -> Unit,
    private val containerColor: Color?,
    private val backgroundBrush: Brush,
    private val modifier: Modifier,
    private val bottomSheetContent: @Composable ColumnScope.() -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * Built once per instance, so every invocation renders the same title, expanded state,
     * colours, modifier and sheet content.
     */
    private val content: @Composable () -> Unit = {
        ModalSheet(title, expanded, onDismiss, containerColor, backgroundBrush, modifier, bottomSheetContent)
    }

    // A composable lambda is compiled to a (Composer, Int) function, so it runs with the given composer and flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) = (content as (Composer?, Int) -> Unit).invoke(p1, p2)
}
